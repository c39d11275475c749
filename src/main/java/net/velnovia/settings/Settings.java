package net.velnovia.settings;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.velnovia.client.main.ClientMain;

import org.tinylog.Logger;

/**
 * Base of the settings classes. All of them share one file, {@code settings.properties} in the
 * client's data folder, read once when the first of them is used.
 */
public abstract class Settings {

    private static final File FILE = new File(ClientMain.MAIN_FOLDER, "settings.properties");

    private static final SortedProperties properties = load();

    private static SortedProperties load() {
        SortedProperties loaded = new SortedProperties();
        if (FILE.isFile()) {
            try (Reader reader = Files.newBufferedReader(FILE.toPath(), StandardCharsets.UTF_8)) {
                loaded.load(reader);
            } catch (IOException e) {
                Logger.warn(e, "Unable to read {}, using the defaults", FILE);
            }
        }
        return loaded;
    }

    /**
     * @return the value of the key; when the file has none, the default, which is then written
     *         with the other values
     */
    protected final String get(String key, String defaultValue) {
        Object value = properties.putIfAbsent(key, defaultValue);
        return value == null ? defaultValue : value.toString();
    }

    /** Writes every value, with its key, to the settings file, keys sorted. */
    public final void fireChange() throws IOException {
        Files.createDirectories(FILE.toPath().toAbsolutePath().getParent());
        try (Writer writer = Files.newBufferedWriter(FILE.toPath(), StandardCharsets.UTF_8)) {
            properties.store(writer, "VelnoVia settings");
        }
    }
}
