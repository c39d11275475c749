package net.velnovia.core;

import net.velnovia.settings.Settings;

/**
 * Settings of the alerts. They have no values of their own yet.
 */
public final class AlertSettings extends Settings {

    public static final AlertSettings instance = new AlertSettings();

    private AlertSettings() {
    }
}
