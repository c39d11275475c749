package net.velnovia.regions;

import org.tinylog.Logger;

/**
 * Stand-in: region borders are drawn only by the globe map, a renderer this client does not hold,
 * so nothing is loaded here.
 */
public final class Regions {

    private Regions() {
    }

    public static void init(boolean detailed) {
        Logger.info("Region borders are drawn only by the globe map; nothing is loaded");
    }
}
