/*
 * Writes a settings file before any settings class reads it, then checks that its values are used,
 * that a key missing from the file gets its default, and that writing back lists every key sorted.
 * The shared properties are read once per JVM, so the file must be in place before ClientSettings
 * or UISettings is first touched.
 */
package net.velnovia.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.velnovia.client.main.ClientMain;
import net.velnovia.ui.UISettings;

class SettingsTest {

    @Test
    void valuesOfTheFileAreUsedAndWrittenBackSortedWithTheDefaults() throws Exception {
        File file = new File(ClientMain.MAIN_FOLDER, "settings.properties");
        Files.createDirectories(ClientMain.MAIN_FOLDER.toPath());
        Files.write(file.toPath(), List.of("ui.fps.idle=12", "client.server.port=38123",
                "ui.date.format=yyyy", "client.distance.unit=MI"));

        // The file's port is used, and the address, which the file lacks, falls back to localhost.
        assertEquals(38123, ClientSettings.serverPort);
        assertEquals("localhost", ClientSettings.serverAddress);
        assertEquals("6.2 mi", ClientSettings.getSelectedDistanceUnit().format(10, 1));
        assertEquals(12, UISettings.fpsIdle);
        // The pattern yyyy from the file formats only the year.
        assertEquals("2026", UISettings.formatDateTime(Instant.parse("2026-07-01T12:00:00Z")));

        UISettings.instance.fireChange();
        List<String> keys = Files.readAllLines(file.toPath()).stream().filter(line -> !line.startsWith("#"))
                .map(line -> line.substring(0, line.indexOf('='))).toList();
        assertEquals(List.of("client.distance.unit", "client.server.address", "client.server.port",
                "ui.date.format", "ui.fps.idle"), keys);
        Files.delete(file.toPath());
    }
}
