package com.nl.huecraft.enums;

/**
 * 
 * 
 * Anything special we might need for Effects will need to be done here
 * 
 * 
 *
 */
public enum Effect {
	
	LOW_AIR("Low air", true), 
	LOW_HEALTH("Low health", true), 
	LIGHTNING("Lightning", true), 
	ON_FIRE("On fire", true),
	/**
	 * IN_WATER is the only constant built as not editable, so isEditable() returns false for it
	 * alone.
	 */
	IN_WATER("In water", false),
	ON_HIT("On hit", true);

	private final boolean editable;
	private final String name;
	
	private Effect(String name, boolean editable)
	{
		this.name = name;
		this.editable = editable;
	}
	
	public boolean isEditable()
	{
		return this.editable;
	}

	public String getName() {
		return name;
	}
	
}
