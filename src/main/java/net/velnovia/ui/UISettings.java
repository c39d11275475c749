package net.velnovia.ui;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import net.velnovia.settings.Settings;

/**
 * Settings of the user interface: the frame rate of idle animations and the date format.
 */
public final class UISettings extends Settings {

    public static final UISettings instance = new UISettings();

    public static final Integer fpsIdle = Integer.valueOf(instance.get("ui.fps.idle", "30"));

    private static final DateTimeFormatter dateTimeFormat = DateTimeFormatter
            .ofPattern(instance.get("ui.date.format", "yyyy/MM/dd HH:mm:ss")).withZone(ZoneId.systemDefault());

    private UISettings() {
    }

    /** @return the time in the local zone, in the date format of the settings. */
    public static String formatDateTime(Instant instant) {
        return dateTimeFormat.format(instant);
    }
}
