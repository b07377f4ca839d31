// Stand-in for the host (teach-pendant UI): a module's settings file in the host's settings folder.
package com.ur.lang.persist;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * The properties file {@code <dir>/<name>}, where dir is the system property
 * {@value #SETTINGS_DIR_PROPERTY} (default "settings" in the working directory). The file is read
 * once, on construction; a missing file holds no settings.
 */
public class WriteableModuleSettings {

    public static final String SETTINGS_DIR_PROPERTY = "host.settings.dir";

    private final Settings settings;

    public WriteableModuleSettings(String name) {
        Path file = Paths.get(System.getProperty(SETTINGS_DIR_PROPERTY, "settings"), name);
        Properties properties = new Properties();
        if (Files.isRegularFile(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read settings " + file, e);
            }
        }
        this.settings = new Settings(properties);
    }

    public Settings properties() {
        return settings;
    }

    /**
     * Typed read access to the settings.
     */
    public static final class Settings {

        private final Properties properties;

        private Settings(Properties properties) {
            this.properties = properties;
        }

        /** The value of the key as a boolean ("true", any case), or defaultValue when it is missing. */
        public boolean getBoolean(String key, boolean defaultValue) {
            String value = properties.getProperty(key);
            return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
        }
    }
}
