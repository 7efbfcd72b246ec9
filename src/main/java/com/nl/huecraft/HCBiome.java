/*
 * Holds one biome's three colours and turns each into a Hue light state that carries only hue and
 * saturation. HCBiomeMap builds the instances, and callers add brightness and, for ambiances,
 * timing themselves.
 */
package com.nl.huecraft;

import com.philips.lighting.model.PHLightState;

/**
 * The three colours of a biome, as hue (0..65535) and saturation (0..254). Brightness is left to
 * the light level.
 */
public class HCBiome {

	private final int ambiance1Hue;
	private final int ambiance1Saturation;
	private final int ambiance2Hue;
	private final int ambiance2Saturation;
	private final int effect1Hue;
	private final int effect1Saturation;

	public HCBiome(int ambiance1Hue, int ambiance1Saturation, int ambiance2Hue, int ambiance2Saturation, int effect1Hue, int effect1Saturation) {
		this.ambiance1Hue = ambiance1Hue;
		this.ambiance1Saturation = ambiance1Saturation;
		this.ambiance2Hue = ambiance2Hue;
		this.ambiance2Saturation = ambiance2Saturation;
		this.effect1Hue = effect1Hue;
		this.effect1Saturation = effect1Saturation;
	}

	public PHLightState getAmbiance1() {
		return getLightState(ambiance1Hue, ambiance1Saturation);
	}

	public PHLightState getAmbiance2() {
		return getLightState(ambiance2Hue, ambiance2Saturation);
	}

	/**
	 * Each call builds a new state, so setting the transition time here never reaches the ambiance
	 * states.
	 */
	public PHLightState getEffect1(int transitionTime) {
		PHLightState state = getLightState(effect1Hue, effect1Saturation);
		state.setTransitionTime(transitionTime);
		return state;
	}

	/**
	 * Only hue and saturation are set; brightness and every other field keep the new state's
	 * defaults.
	 */
	private PHLightState getLightState(int hue, int saturation) {
		PHLightState state = new PHLightState();
		state.setHue(hue);
		state.setSaturation(saturation);
		return state;
	}
}
