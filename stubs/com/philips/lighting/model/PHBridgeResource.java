package com.philips.lighting.model;

/**
 * Replacement for the Hue SDK's bridge resource: its name and id on the bridge.
 */
public class PHBridgeResource {

	private final String name;
	private final String identifier;

	public PHBridgeResource(String name, String identifier) {
		this.name = name;
		this.identifier = identifier;
	}

	public String getName() {
		return name;
	}

	public String getIdentifier() {
		return identifier;
	}
}
