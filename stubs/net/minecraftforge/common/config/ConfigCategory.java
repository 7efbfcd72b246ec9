package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Forge's config category: its properties, listed in the property order first.
 */
public class ConfigCategory {

	final Map<String, Property> properties = new LinkedHashMap<String, Property>();
	List<String> propertyOrder = new ArrayList<String>();
	boolean changed;

	public Property put(String key, Property property) {
		changed = true;
		return properties.put(key, property);
	}

	List<Property> orderedProperties() {
		List<Property> ordered = new ArrayList<Property>();
		for (String name : propertyOrder) {
			if (properties.containsKey(name)) {
				ordered.add(properties.get(name));
			}
		}
		// Appends properties that are not in the order; Forge's leaves them out once an order is
		// set.
		for (Property property : properties.values()) {
			if (!ordered.contains(property)) {
				ordered.add(property);
			}
		}
		return ordered;
	}
}
