package com.philips.lighting.hue.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the Hue SDK's notification manager: the registered listeners.
 */
public class PHNotificationManager {

	final List<PHSDKListener> listeners = new CopyOnWriteArrayList<PHSDKListener>();

	public void registerSDKListener(PHSDKListener listener) {
		listeners.add(listener);
	}

	public void unregisterSDKListener(PHSDKListener listener) {
		listeners.remove(listener);
	}
}
