package com.philips.lighting.hue.listener;

import java.util.List;
import java.util.Map;

import com.philips.lighting.model.PHBridgeResource;
import com.philips.lighting.model.PHGroup;
import com.philips.lighting.model.PHHueError;

/**
 * Replacement for the Hue SDK's listener of a bridge request.
 */
public interface PHGroupListener {

	void onSuccess();

	void onError(int code, String message);

	void onStateUpdate(Map<String, String> successAttributes, List<PHHueError> errors);

	void onCreated(PHGroup group);

	void onReceivingGroupDetails(PHGroup group);

	void onReceivingAllGroups(List<PHBridgeResource> groups);
}
