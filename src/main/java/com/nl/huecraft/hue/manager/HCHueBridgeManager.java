/*
 * Holds the game's single Hue SDK connection and the group and light managers bound to it. connect
 * hands an access point to the SDK, and the outcome arrives through the listener.
 * onBridgeConnected stores the bridge and rebuilds both managers, while disconnect clears the
 * bridge from all three. createUser registers the configured username through a direct HTTP call,
 * outside the SDK.
 */
package com.nl.huecraft.hue.manager;

import com.nl.huecraft.HCPushlink;
import com.nl.huecraft.HCSettings;
import com.nl.huecraft.json.JSONSender;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.sdk.PHAccessPoint;
import com.philips.lighting.hue.sdk.PHHueSDK;
import com.philips.lighting.hue.sdk.PHSDKListener;
import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.json.hue.JSONObject;

/**
 * Singleton class to manage bridge connections.
 * 
 */
public class HCHueBridgeManager {
	/**
	 * Created lazily on the first getInstance call and reused after that.
	 */
	private static HCHueBridgeManager instance = null;
	
	private PHHueSDK hueSDK;
	private PHBridge bridge = null;
	private HCHueGroupManager groupManager;
	private HCHueLightManager lightManager;
	
	private HCHueBridgeManager() {
			hueSDK = PHHueSDK.getInstance();
			hueSDK.setAppName("HueCraft");
			hueSDK.setDeviceName("MinecraftPC");
			// listener is already assigned here although it is declared further down, because
			// instance field initializers run before the constructor body.
			hueSDK.getNotificationManager().registerSDKListener(listener);
			
			// bridge is still null at this point, so these managers skip every bridge request
			// until onBridgeConnected replaces them.
			groupManager = new HCHueGroupManager(bridge);
			lightManager = new HCHueLightManager(bridge);
	}
	
	static public HCHueBridgeManager getInstance() {
		if (instance == null) {
			instance = new HCHueBridgeManager();
		}
		return instance;
	}
	

	public void connect(PHAccessPoint ap) {
		HCLogger.debugLog("Connecting to Hue Bridge " + ap.getIpAddress());
		// The username from settings must be on the access point before connecting; the result
		// comes back through the listener callbacks, not a return value.
		ap.setUsername(HCSettings.getBridgeUsername());
		hueSDK.connect(ap);
	}
	
	public void disconnect() {
		if (bridge != null) {
			hueSDK .disconnect(bridge);
			bridge = null;
			// Clearing the managers' bridge turns their update calls into no-ops.
			groupManager.setBridge(null);
			lightManager.setBridge(null);
		}
	}
	
	public boolean isConnected() {
		return bridge != null;
	}
	
	public PHAccessPoint getCurrentAccessPoint() {
		if (bridge != null) {
			String ipAddress = bridge.getResourceCache().getBridgeConfiguration().getIpAddress();
			String macAddress = bridge.getResourceCache().getBridgeConfiguration().getMacAddress();
			// Rebuilt from the cached bridge configuration with an empty username; returns null
			// when not connected.
			return new PHAccessPoint(ipAddress, "", macAddress);
		}
		return null;
	}
	
    public boolean createUser(PHAccessPoint accessPoint){
    	JSONObject json = new JSONObject();
    	json.put("devicetype", "Hue plugin for minecraft");
    	json.put("username", HCSettings.getBridgeUsername());
    	
    	String url = "http://" + accessPoint.getIpAddress() + "/api";
    	String data = JSONSender.postData(url, json.toString());
    
    	// Success is judged only by the substring "success" in the response body; a null response
    	// from JSONSender also counts as failure.
    	if (data == null || !data.contains("success")) { // Auth failed
    		return false;
    	} else {
    		return true; // Create success
    	}
    }
    
    public HCHueGroupManager getGroupManager() {
    	// Returns the instance from the latest connection; references fetched earlier keep
    	// pointing to the previous one.
    	return groupManager;
    }
    
    public HCHueLightManager getLightManager() {
    	return lightManager;
    }
		
	/**
	 * PHSDKListener implementation
	 */
    private PHSDKListener listener = new PHSDKListener() {

        @Override
        public void onAccessPointsFound(List<PHAccessPoint> aplist) {
        	HCLogger.debugLog("### onAccessPointsFound....." + aplist);
        
        	if (Minecraft.func_71410_x().field_71441_e != null) {
	        	// Create a pushlink to authorize with the bridge.
	        	HCPushlink pushlink = new HCPushlink(aplist);
	        	// run() is called directly, so the pushlink executes on the thread that delivered
	        	// this callback.
	        	pushlink.run();
        	}
        }

		@Override
		public void onAuthenticationRequired(PHAccessPoint accessPoint) {
			HCSettings.setBridgeIP("");
		}

		@Override
		public void onBridgeConnected(PHBridge bridge) {
			HCLogger.debugLog("Hue Bridge connected");
			
			// Bridge is connected, save it.
			hueSDK.setSelectedBridge(bridge);
			HCHueBridgeManager.this.bridge = bridge;
			HCHueBridgeManager.this.groupManager = new HCHueGroupManager(bridge);
			// Building new managers with the live bridge creates or updates the configured groups
			// right away.
			HCHueBridgeManager.this.lightManager = new HCHueLightManager(bridge);
		}

		@Override
		public void onCacheUpdated(List<Integer> cacheNotifications, PHBridge bridge) {
		}

		@Override
		public void onConnectionLost(PHAccessPoint accessPoint) {
			System.err.println("Hue bridge connection lost");
		}

		@Override
		public void onConnectionResumed(PHBridge bridge) {
			HCLogger.debugLog("Hue Bridge connection resumed");
		}

		@Override
		public void onError(int code, final String message) {
			System.err.println("Hue SDK Error: code " + code + ", message: " + message);
			if (code == 1157) {
				// For this code the access-point path is rerun with an empty list, which starts a
				// pushlink with no access points when the world field is set.
				onAccessPointsFound(new ArrayList<PHAccessPoint>());
			}
		}


		@Override
		public void onParsingErrors(List<PHHueParsingError> parsingErrors) {			
		}
    };
}
