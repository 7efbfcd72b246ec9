package net.minecraftforge.common.config;

/**
 * Stand-in for Forge's config property: a value kept as text.
 */
public class Property {

	public enum Type {
		STRING, INTEGER, BOOLEAN
	}

	final String name;
	String value;
	boolean changed;

	public Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
	}
}
