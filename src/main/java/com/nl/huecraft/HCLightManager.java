/*
 * Turns player and world events into Hue group updates: HCPlayer and HCWorld call its listener
 * methods, and each method sends a PHLightState to a group by name through the bridge manager's
 * group manager. The water, fire, hit and lightning presets are built once and reused, with only
 * transition time or brightness changed per call. While HCWorld reports a strike, state and biome
 * updates are held back, and when the strike ends the player state and light level are re-sent
 * with no transition.
 */
package com.nl.huecraft;

import com.nl.huecraft.HCPlayer.State;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.hue.manager.HCHueGroupManager;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.model.PHLight;
import com.philips.lighting.model.PHLightState;

public class HCLightManager implements IHueCraftListener {

	private PHLightState inWater;
	private PHLightState onFireAm1;
	private PHLightState onFireAm2;
	private PHLightState onFireEffect;
	private PHLightState onHit;
	private PHLightState lightning;
	/**
	 * Epoch milliseconds of the last blink; starting at 0 lets the first blink through at once.
	 */
	private long selectTimer = 0;
	
	public HCLightManager() {
		inWater = new PHLightState();
		inWater.setHue(47201);
		inWater.setSaturation(254);
		
		onFireAm1 = new PHLightState();
		onFireAm1.setHue(8972);
		onFireAm1.setSaturation(254);
		
		onFireAm2 = new PHLightState();
		onFireAm2.setHue(12226);
		onFireAm2.setSaturation(254);
		
		onFireEffect = new PHLightState();
		onFireEffect.setHue(0);
		onFireEffect.setSaturation(254);
		
		onHit = new PHLightState();
		onHit.setHue(0);
		onHit.setSaturation(254);
		
		lightning = new PHLightState();
		// Brightness is left unset here and is filled in from the maximal brightness at each
		// strike; a zero transition makes the flash immediate.
		lightning.setSaturation(0);
		lightning.setTransitionTime(0);
	}
	
	@Override
	public void biomeChangedEvent(HCBiome biome, int transitionTime) {
		if(biome != null) {
			HCWorld hcWorld = HCWorld.getInstance();
			HCPlayer hcPlayer = HCPlayer.getInstance();
			// Skipped during a strike or a non-normal state so biome colours do not overwrite the
			// lightning, fire, water or hit presets; playerStateEvent calls back here once the
			// state is NORMAL again.
			if(!hcWorld.lightningStrike() && hcPlayer.getState() == State.NORMAL) {
				HCHueGroupManager groupManager = HCHueBridgeManager.getInstance().getGroupManager();
				
				groupManager.updateGroupByName("HueCraft_Ambiance1", biome.getAmbiance1());
				groupManager.updateGroupByName("HueCraft_Ambiance2", biome.getAmbiance2());
				groupManager.updateGroupByName("HueCraft_Effect1", biome.getEffect1(transitionTime));
			}
		}
	}

	@Override
	public void lightLevelChangedEvent(int lightLevel, int transitionTime) {
		HCLogger.debugLog("light level changed: " + lightLevel);
		int minBrightness = HCSettings.getMinimalBrightness();
		int maxBrightness = HCSettings.getMaximalBrightness();
		int brightnessRange = maxBrightness - minBrightness;
		// The light level is scaled from 0..15 onto the configured brightness range: with min 1
		// and max 254, level 7 gives 253 * 0.4667 = 118, plus 1 = 119, and level 15 gives 254.
		double lightFactor = lightLevel / 15D;
		lightLevel = ((int)(brightnessRange * lightFactor)) + minBrightness;
		
		PHLightState state = new PHLightState();
		state.setBrightness(lightLevel);
		state.setTransitionTime(transitionTime);
		
		HCHueBridgeManager.getInstance().getGroupManager().updateGroupByName("HueCraft_HueCraft", state);
	}

	@Override
	public void lowAirEvent() {
		HCLogger.debugLog("low air");
		blinkLights("HueCraft_Effect1");
	}

	@Override
	public void lowHealthEvent() {
		HCLogger.debugLog("low health");
		blinkLights("HueCraft_Effect1");
	}

	@Override
	public void lightningBoltEvent(boolean lightningBolt) {
		HCLogger.debugLog("lightning bolt changed: " + lightningBolt);
		HCPlayer hcPlayer = HCPlayer.getInstance();
		// Indoors the strike is not shown; the else branch then runs with the strike flag still
		// set, so playerStateEvent does nothing and only the light level is re-sent.
		if(lightningBolt && !hcPlayer.isInside()) {
			lightning.setBrightness(HCSettings.getMaximalBrightness());
			HCHueBridgeManager.getInstance().getGroupManager().updateGroupByName("HueCraft_Effect1", lightning);
		} else {
			// HCWorld updates its flag before notifying, so when a strike ends lightningStrike()
			// is already false and the state presets are applied again.
			playerStateEvent(hcPlayer.getState(), 0);
			lightLevelChangedEvent(hcPlayer.getLightLevel(), 0);
		}
	}

	@Override
	public void playerStateEvent(State state, int transitionTime) {
		HCLogger.debugLog("playerStateEvent: " + state.toString());
		
		if(!HCWorld.getInstance().lightningStrike()) {
			HCHueGroupManager groupManager = HCHueBridgeManager.getInstance().getGroupManager();
			
			if(state == State.BURNING) {
				// The presets are shared fields, so each call overwrites the transition time left
				// by the previous one.
				onFireAm1.setTransitionTime(transitionTime);
				groupManager.updateGroupByName("HueCraft_Ambiance1", onFireAm1);
				onFireAm2.setTransitionTime(transitionTime);
				groupManager.updateGroupByName("HueCraft_Ambiance2", onFireAm2);
				onFireEffect.setTransitionTime(transitionTime);
				groupManager.updateGroupByName("HueCraft_Effect1", onFireEffect);
			} else if(state == State.SWIMING) {
				inWater.setTransitionTime(transitionTime);
				groupManager.updateGroupByName("HueCraft_HueCraft", inWater);	
			} else if(state == State.HIT) {
				onHit.setTransitionTime(transitionTime);
				groupManager.updateGroupByName("HueCraft_Effect1", onHit);
			} else {
				HCPlayer hcPlayer = HCPlayer.getInstance();
				if(hcPlayer.getLocation() != null) {
					biomeChangedEvent(hcPlayer.getLocation(), transitionTime);
				}
			}
		}
	}
	
	private void blinkLights(String groupName) {
		int selectDuration = 1000;
		// Runs on every low air or low health tick, but alerts fire at most once per second across
		// both: if the last blink was at 5000 ms, a call at 5600 is dropped and one at 6000
		// passes.
		if ((selectTimer + selectDuration) <= System.currentTimeMillis()) {
			selectTimer = System.currentTimeMillis();
			PHLightState state = new PHLightState();
			state.setAlertMode(PHLight.PHLightAlertMode.ALERT_SELECT);
			HCHueBridgeManager.getInstance().getGroupManager().updateGroupByName(groupName, state);
		}
	}
}
