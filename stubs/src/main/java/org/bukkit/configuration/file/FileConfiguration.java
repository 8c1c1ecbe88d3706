// Stands in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Yaml yaml = new Yaml();
	private final Path file;
	private final Map<String, Object> defaults;
	private Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(Path file, InputStream defaults) {
		this.file = file;
		this.defaults = yaml.load(defaults);
		try {
			values = yaml.load(new String(Files.readAllBytes(file), "UTF-8"));
		} catch (IOException e) {
		}
	}

	public String getString(String path) {
		// A dotted path is looked up as one top-level key here, whereas Bukkit walks nested
		// sections at each dot.
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public int getInt(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.write(file, yaml.dumpAsMap(values).getBytes("UTF-8"));
		} catch (IOException e) {
			System.out.println("Could not save " + file);
		}
	}
}
