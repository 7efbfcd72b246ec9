package com.philips.lighting.hue.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.philips.lighting.model.PHBridge;

/**
 * Replacement for the Hue SDK's entry point: a small SDK over the bridge's HTTP/JSON API (v1),
 * with the members that HueCraft calls.
 */
public class PHHueSDK {

	public static final int SEARCH_BRIDGE = 1;

	private static final PHHueSDK instance = new PHHueSDK();

	private final PHNotificationManager notificationManager = new PHNotificationManager();
	private final PHBridgeSearchManager searchManager = new PHBridgeSearchManager(notificationManager);
	private PHBridge selectedBridge;

	public static PHHueSDK getInstance() {
		return instance;
	}

	/** The replacement creates no users, so it has no use for the app's name. */
	public void setAppName(String appName) {
	}

	/** The replacement creates no users, so it has no use for the device's name. */
	public void setDeviceName(String deviceName) {
	}

	public PHNotificationManager getNotificationManager() {
		return notificationManager;
	}

	public Object getSDKService(int service) {
		return service == SEARCH_BRIDGE ? searchManager : null;
	}

	public void setSelectedBridge(PHBridge bridge) {
		selectedBridge = bridge;
	}

	public void disconnect(PHBridge bridge) {
		if (selectedBridge == bridge) {
			selectedBridge = null;
		}
	}

	/**
	 * On a thread of its own: reads the bridge's state for the access point's user, then
	 * onBridgeConnected, onAuthenticationRequired for an unknown user, or onError.
	 */
	public void connect(final PHAccessPoint accessPoint) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String url = "http://" + accessPoint.getIpAddress() + "/api/" + accessPoint.getUsername();
				try {
					Object answer = new JSONTokener(request("GET", url, null)).nextValue();
					if (answer instanceof JSONArray) {
						JSONObject error = ((JSONArray) answer).getJSONObject(0).getJSONObject("error");
						for (PHSDKListener listener : notificationManager.listeners) {
							if (error.getInt("type") == 1) {
								listener.onAuthenticationRequired(accessPoint);
							} else {
								listener.onError(error.getInt("type"), error.getString("description"));
							}
						}
					} else {
						PHBridge bridge = new PHBridge(url, accessPoint.getIpAddress(), (JSONObject) answer);
						for (PHSDKListener listener : notificationManager.listeners) {
							listener.onBridgeConnected(bridge);
						}
					}
				} catch (IOException | JSONException | ClassCastException e) {
					for (PHSDKListener listener : notificationManager.listeners) {
						listener.onError(-1, "bridge not responding");
					}
				}
			}
		}, "bridge connect").start();
	}

	/** One HTTP request with an optional JSON body; returns the answer's body. */
	public static String request(String method, String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(3000);
		connection.setReadTimeout(5000);
		connection.setRequestMethod(method);
		if (body != null) {
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		}
	}
}
