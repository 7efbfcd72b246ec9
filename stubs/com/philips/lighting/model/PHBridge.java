package com.philips.lighting.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.philips.lighting.hue.listener.PHGroupListener;
import com.philips.lighting.hue.sdk.PHHueSDK;

/**
 * Replacement for the Hue SDK's bridge: its cache, and the requests that change groups and lights.
 * Errors go to the listener's onError where there is one.
 */
public class PHBridge {

	private final String userUrl;
	private final PHBridgeResourcesCache resourceCache = new PHBridgeResourcesCache();

	/** Built from the bridge's full state at http://host:port/api/user. */
	public PHBridge(String userUrl, String ipAddress, JSONObject state) {
		this.userUrl = userUrl;
		JSONObject lights = state.getJSONObject("lights");
		for (String id : lights.keySet()) {
			JSONObject light = lights.getJSONObject(id);
			resourceCache.lights.put(id, new PHLight(light.getString("name"), id, light.getString("type")));
		}
		JSONObject groups = state.getJSONObject("groups");
		for (String id : groups.keySet()) {
			PHGroup group = new PHGroup(groups.getJSONObject(id).getString("name"), id);
			List<String> lightIds = new ArrayList<String>();
			for (Object lightId : groups.getJSONObject(id).getJSONArray("lights")) {
				lightIds.add(lightId.toString());
			}
			group.setLightIdentifiers(lightIds);
			resourceCache.groups.put(id, group);
		}
		resourceCache.bridgeConfiguration = new PHBridgeConfiguration(ipAddress,
				state.getJSONObject("config").optString("mac"));
	}

	public PHBridgeResourcesCache getResourceCache() {
		return resourceCache;
	}

	/**
	 * Sends the request and calls the listener on the calling thread before returning, whereas the
	 * Hue SDK makes its bridge requests in the background.
	 */
	public void createGroup(String name, List<String> lightIds, PHGroupListener listener) {
		JSONObject created = send("POST", "/groups", new JSONObject().put("name", name).put("lights", lightIds).toString(), listener);
		if (created != null) {
			PHGroup group = new PHGroup(name, created.getString("id"));
			group.setLightIdentifiers(lightIds);
			resourceCache.groups.put(group.getIdentifier(), group);
			if (listener != null) {
				listener.onCreated(group);
			}
		}
	}

	/** Sends the group's name and lights. */
	public void updateGroup(PHGroup group, PHGroupListener listener) {
		String body = new JSONObject().put("name", group.getName()).put("lights", group.getLightIdentifiers()).toString();
		if (send("PUT", "/groups/" + group.getIdentifier(), body, listener) != null && listener != null) {
			listener.onSuccess();
		}
	}

	public void setLightStateForGroup(String groupId, PHLightState state, PHGroupListener listener) {
		send("PUT", "/groups/" + groupId + "/action", state.toJSON(), listener);
	}

	public void updateLightState(String lightId, PHLightState state, PHGroupListener listener) {
		send("PUT", "/lights/" + lightId + "/state", state.toJSON(), listener);
	}

	/** The first answer's "success" object, or null after an error. */
	private JSONObject send(String method, String path, String body, PHGroupListener listener) {
		try {
			JSONObject answer = new JSONArray(PHHueSDK.request(method, userUrl + path, body)).getJSONObject(0);
			if (answer.has("success")) {
				return answer.getJSONObject("success");
			}
			if (listener != null) {
				JSONObject error = answer.getJSONObject("error");
				listener.onError(error.getInt("type"), error.getString("description"));
			}
		} catch (IOException | JSONException e) {
			if (listener != null) {
				listener.onError(-1, "bridge not responding");
			}
		}
		return null;
	}
}
