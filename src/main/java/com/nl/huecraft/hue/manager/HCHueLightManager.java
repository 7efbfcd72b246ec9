/*
 * Looks up lights in the bridge's resource cache and sends state changes to single lights. With no
 * bridge set, lookups return an empty list or null and updates do nothing.
 */
package com.nl.huecraft.hue.manager;

import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHLight;
import com.philips.lighting.model.PHLightState;

import java.util.ArrayList;
import java.util.List;

public class HCHueLightManager {
	private PHBridge bridge;
	
	protected HCHueLightManager(PHBridge bridge) {
		setBridge(bridge);
	}
	
	protected void setBridge(PHBridge bridge) {
		this.bridge = bridge;
	}
	
	public List<PHLight> getAllColorLights() {
		// A new list is built on every call, so callers may change it without affecting the cache.
		List<PHLight> colourLights = new ArrayList<PHLight>();
		
		if (bridge != null) {
			for (PHLight light : bridge.getResourceCache().getAllLights()) {
				if (light.supportsColor()) {
					colourLights.add(light);
				}
			}
		}
		
		return colourLights;
	}
	
    public void updateLight(String lightId, PHLightState newState){
    	if (bridge != null) {
    		// Only IDs present in the cached light map get a request, and it is sent without a
    		// listener.
    		PHLight light = bridge.getResourceCache().getLights().get(lightId);    	
    		if (light != null) {
    			// Set the new state
    			bridge.updateLightState(lightId, newState, null);
    		}
    	}
    }
	
	public PHLight getLightByID(String id) {
		if (bridge != null) {
			// Only color-capable lights are searched, so the ID of a light without color support
			// returns null.
			for (PHLight light : getAllColorLights()) {
				if (light.getIdentifier().equals(id)) {
					return light;
				}
			}
		}
		
		return null;
	}
}
