package com.philips.lighting.hue.sdk;

import java.util.List;

import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;

/**
 * Replacement for the Hue SDK's listener: every registered listener hears every notification.
 */
public interface PHSDKListener {

	void onAccessPointsFound(List<PHAccessPoint> accessPoints);

	void onAuthenticationRequired(PHAccessPoint accessPoint);

	void onBridgeConnected(PHBridge bridge);

	void onCacheUpdated(List<Integer> cacheNotifications, PHBridge bridge);

	void onConnectionLost(PHAccessPoint accessPoint);

	void onConnectionResumed(PHBridge bridge);

	void onError(int code, String message);

	void onParsingErrors(List<PHHueParsingError> parsingErrors);
}
