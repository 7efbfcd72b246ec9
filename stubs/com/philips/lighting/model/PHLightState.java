package com.philips.lighting.model;

import org.json.JSONObject;

/**
 * Replacement for the Hue SDK's light state: only the fields set are sent.
 */
public class PHLightState {

	private final JSONObject fields = new JSONObject();

	public void setHue(int hue) {
		fields.put("hue", hue);
	}

	public void setSaturation(int saturation) {
		fields.put("sat", saturation);
	}

	public void setBrightness(int brightness) {
		fields.put("bri", brightness);
	}

	public void setTransitionTime(int transitionTime) {
		fields.put("transitiontime", transitionTime);
	}

	public void setAlertMode(PHLight.PHLightAlertMode alertMode) {
		fields.put("alert", alertMode.value);
	}

	String toJSON() {
		return fields.toString();
	}
}
