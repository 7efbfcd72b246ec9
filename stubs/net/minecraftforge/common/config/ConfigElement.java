package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.client.config.IConfigElement;

/**
 * Stand-in for Forge's config element: a category's properties for a config screen.
 */
public class ConfigElement implements IConfigElement {

	private final ConfigCategory category;
	private final Property property;

	public ConfigElement(ConfigCategory category) {
		this.category = category;
		this.property = null;
	}

	private ConfigElement(Property property) {
		this.category = null;
		this.property = property;
	}

	public List<IConfigElement> getChildElements() {
		List<IConfigElement> elements = new ArrayList<IConfigElement>();
		for (Property child : category.orderedProperties()) {
			elements.add(new ConfigElement(child));
		}
		return elements;
	}

	/**
	 * Only property elements have a name here; Forge's also names category elements.
	 */
	@Override
	public String getName() {
		return property.name;
	}

	@Override
	public Object get() {
		return property.value;
	}

	@Override
	public void set(Object value) {
		property.value = String.valueOf(value);
		property.changed = true;
	}
}
