/*
 * Reads the server address, the port and the distance unit once, when the class initialises. The
 * defaults are localhost, 38000 and KM.
 */
package net.velnovia.core;

import net.velnovia.settings.Settings;
import net.velnovia.utils.DistanceUnit;

/**
 * Settings of the connection to the server, and the unit distances are shown in.
 */
public final class ClientSettings extends Settings {

    /**
     * This field is declared first so that the instance exists before the fields below read from
     * it. A non-numeric port or an unknown unit name makes class initialisation fail.
     */
    public static final ClientSettings instance = new ClientSettings();

    public static String serverAddress = instance.get("client.server.address", "localhost");

    public static int serverPort = Integer.parseInt(instance.get("client.server.port", "38000"));

    private static final DistanceUnit distanceUnit =
            DistanceUnit.valueOf(instance.get("client.distance.unit", DistanceUnit.KM.name()));

    private ClientSettings() {
    }

    public static DistanceUnit getSelectedDistanceUnit() {
        return distanceUnit;
    }
}
