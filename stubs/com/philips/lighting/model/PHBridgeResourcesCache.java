package com.philips.lighting.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the Hue SDK's cache of a bridge's lights, groups and configuration, by id.
 */
public class PHBridgeResourcesCache {

	final Map<String, PHLight> lights = new LinkedHashMap<String, PHLight>();
	final Map<String, PHGroup> groups = new LinkedHashMap<String, PHGroup>();
	PHBridgeConfiguration bridgeConfiguration;

	public Map<String, PHLight> getLights() {
		return lights;
	}

	public List<PHLight> getAllLights() {
		return new ArrayList<PHLight>(lights.values());
	}

	public Map<String, PHGroup> getGroups() {
		return groups;
	}

	public List<PHGroup> getAllGroups() {
		return new ArrayList<PHGroup>(groups.values());
	}

	public PHBridgeConfiguration getBridgeConfiguration() {
		return bridgeConfiguration;
	}
}
