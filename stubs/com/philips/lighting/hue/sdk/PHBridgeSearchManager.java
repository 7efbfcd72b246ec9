package com.philips.lighting.hue.sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the Hue SDK's bridge search. It scans no network: it probes GET /api/config at
 * each "host:port" of the system property hue.bridges (separated by commas).
 */
public class PHBridgeSearchManager {

	/** How long a discovery on the network takes. */
	private static final long DISCOVERY_MILLIS = 1000;

	private final PHNotificationManager notificationManager;

	PHBridgeSearchManager(PHNotificationManager notificationManager) {
		this.notificationManager = notificationManager;
	}

	/** On a thread of its own: onAccessPointsFound with the bridges that answered, else onError 1157. */
	public void search(boolean upnp, boolean portal) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<PHAccessPoint> found = new ArrayList<PHAccessPoint>();
				try {
					Thread.sleep(DISCOVERY_MILLIS);
				} catch (InterruptedException e) {
					return;
				}
				for (String address : System.getProperty("hue.bridges", "").split(",")) {
					if (!address.trim().isEmpty()) {
						try {
							String config = PHHueSDK.request("GET", "http://" + address.trim() + "/api/config", null);
							found.add(new PHAccessPoint(address.trim(), null, new JSONObject(config).getString("mac")));
						} catch (IOException | JSONException e) {
							// no bridge at that address
						}
					}
				}
				for (PHSDKListener listener : notificationManager.listeners) {
					if (found.isEmpty()) {
						listener.onError(1157, "No bridge found");
					} else {
						listener.onAccessPointsFound(found);
					}
				}
			}
		}, "bridge search").start();
	}
}
