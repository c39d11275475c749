package net.velnovia.client.shakemap;

import org.tinylog.Logger;

/**
 * Stand-in: shake maps are drawn only by the globe map, a renderer this client does not hold, so
 * nothing is loaded here.
 */
public final class ShakeMap {

    private ShakeMap() {
    }

    public static void init() {
        Logger.info("Shake maps are drawn only by the globe map; nothing is loaded");
    }
}
