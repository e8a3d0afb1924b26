// Stand-in for the Bukkit API: only the members the plugins call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

/** The top-level keys of a YAML file, read when it is made. */
public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(File file) {
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }
}
