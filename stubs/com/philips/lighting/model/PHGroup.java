package com.philips.lighting.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the Hue SDK's group of lights.
 */
public class PHGroup extends PHBridgeResource {

	private List<String> lightIdentifiers = new ArrayList<String>();

	public PHGroup(String name, String identifier) {
		super(name, identifier);
	}

	public List<String> getLightIdentifiers() {
		return lightIdentifiers;
	}

	public void setLightIdentifiers(List<String> lightIdentifiers) {
		this.lightIdentifiers = new ArrayList<String>(lightIdentifiers);
	}
}
