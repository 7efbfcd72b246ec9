package com.philips.lighting.model;

/**
 * Replacement for the Hue SDK's light: colour lights are told by their type.
 */
public class PHLight extends PHBridgeResource {

	public enum PHLightAlertMode {
		ALERT_NONE("none"), ALERT_SELECT("select"), ALERT_LSELECT("lselect");

		final String value;

		PHLightAlertMode(String value) {
			this.value = value;
		}
	}

	private final String type;

	public PHLight(String name, String identifier, String type) {
		super(name, identifier);
		this.type = type;
	}

	public boolean supportsColor() {
		return type.toLowerCase().contains("color");
	}
}
