package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Forge's configuration file, in a format of its own: one "category:name=value" line
 * a property. A missing entry is created with its default.
 */
public class Configuration {

	public static final String CATEGORY_GENERAL = "general";

	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();

	public Configuration(File file) {
		this.file = file;
		try {
			// A missing file stays missing until save; Forge's load creates an empty one.
			if (file.exists()) {
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					int colon = line.indexOf(':');
					int equals = line.indexOf('=', colon);
					if (colon > 0 && equals > colon) {
						String name = line.substring(colon + 1, equals);
						getCategory(line.substring(0, colon)).properties.put(name,
								new Property(name, line.substring(equals + 1), Property.Type.STRING));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public ConfigCategory getCategory(String category) {
		if (!categories.containsKey(category)) {
			categories.put(category, new ConfigCategory());
		}
		return categories.get(category);
	}

	private Property get(String name, String category, String defaultValue, Property.Type type) {
		ConfigCategory configCategory = getCategory(category);
		if (!configCategory.properties.containsKey(name)) {
			configCategory.put(name, new Property(name, defaultValue, type));
		}
		return configCategory.properties.get(name);
	}

	/**
	 * Ignores the comment argument, which Forge stores on the property and writes to the file.
	 */
	public String getString(String name, String category, String defaultValue, String comment) {
		return get(name, category, defaultValue, Property.Type.STRING).value;
	}

	/** The stored value, clamped into min..max; the default when it is no number. */
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		String value = get(name, category, "" + defaultValue, Property.Type.INTEGER).value;
		try {
			return Math.max(minValue, Math.min(maxValue, Integer.parseInt(value.trim())));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		// Any value but true (in any case) gives false here; Forge's gives the default for a value
		// that is not a boolean.
		return Boolean.parseBoolean(get(name, category, "" + defaultValue, Property.Type.BOOLEAN).value);
	}

	public void setCategoryPropertyOrder(String category, List<String> propertyOrder) {
		getCategory(category).propertyOrder = new ArrayList<String>(propertyOrder);
	}

	/** True after an entry was created, put or set since the last save. */
	public boolean hasChanged() {
		for (ConfigCategory category : categories.values()) {
			if (category.changed) {
				return true;
			}
			for (Property property : category.properties.values()) {
				if (property.changed) {
					return true;
				}
			}
		}
		return false;
	}

	public void save() {
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, ConfigCategory> category : categories.entrySet()) {
			category.getValue().changed = false;
			for (Property property : category.getValue().orderedProperties()) {
				property.changed = false;
				lines.add(category.getKey() + ":" + property.name + "=" + property.value);
			}
		}
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
