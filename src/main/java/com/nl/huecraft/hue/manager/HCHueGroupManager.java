/*
 * Keeps four named light groups on the bridge in line with the light IDs stored in settings, and
 * sends light states to groups by ID or by name. Each new instance syncs all four groups and then
 * calls HCSettings.sync(). With no bridge, every bridge request is skipped. Group creation and
 * updates report back through one shared listener.
 */
package com.nl.huecraft.hue.manager;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.listener.PHGroupListener;
import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHBridgeResource;
import com.philips.lighting.model.PHGroup;
import com.philips.lighting.model.PHHueError;
import com.philips.lighting.model.PHLightState;

import java.util.List;
import java.util.Map;

public class HCHueGroupManager {
	public static final String HUECRAFT_GROUP_NAME = "HueCraft_HueCraft";
	public static final String AMBIANCE1_GROUP_NAME = "HueCraft_Ambiance1";
	public static final String AMBIANCE2_GROUP_NAME = "HueCraft_Ambiance2";
	public static final String EFFECT1_GROUP_NAME = "HueCraft_Effect1";
	
	private PHBridge bridge;
	
	protected HCHueGroupManager(PHBridge bridge) {
		setBridge(bridge);
		
		// Groups are synced in the order Ambiance1, Ambiance2, Effect1, then HueCraft; each call
		// is independent, so an empty list skips only its own group.
		createAmbiance1Group(HCSettings.getAmbiance1LightIDs());
		createAmbiance2Group(HCSettings.getAmbiance2LightIDs());
		createEffect1Group(HCSettings.getEffect1LightIDs());
		createHueCraftGroup(HCSettings.getControlableLightIDs());
		
		HCLogger.debugLog(HCSettings.getControlableLightIDs().toString());
		
		HCSettings.sync();
	}
	
	protected void setBridge(PHBridge bridge) {
		this.bridge = bridge;
	}
	
    public void updateGroup(String groupId, PHLightState newState){
    	if (bridge != null) {
    		// The state is sent only when the ID exists in the bridge's cached group map; the null
    		// listener means no result is reported.
    		PHGroup group = bridge.getResourceCache().getGroups().get(groupId);    	
    		if (group != null) {
    			// Set the new state
    			bridge.setLightStateForGroup(groupId, newState, null);
    		}
    	}
    }
    
    public void updateGroupByName(String groupName, PHLightState newState){
    	if (bridge != null) {
    		String groupID = null;
    		
    		List<PHGroup> groups = bridge.getResourceCache().getAllGroups();
    		for (PHGroup group : groups) {
    			if (group.getName().equals(groupName)) {
    				// There is no break, so when several groups share the name the last one in the
    				// cache list wins; with no match groupID stays null and is passed to
    				// updateGroup as is.
    				groupID = group.getIdentifier();
    			}
    		}
    		
    		updateGroup(groupID, newState);
    	}
    }
    
	public void createHueCraftGroup(List<String> lights) {
		createOrUpdateGroupWithName(HUECRAFT_GROUP_NAME, lights);
	}
	
	public void createAmbiance1Group(List<String> lights) {
		createOrUpdateGroupWithName(AMBIANCE1_GROUP_NAME, lights);
	}
	
	public void createAmbiance2Group(List<String> lights) {
		createOrUpdateGroupWithName(AMBIANCE2_GROUP_NAME, lights);
	}
	
	public void createEffect1Group(List<String> lights) {
		createOrUpdateGroupWithName(EFFECT1_GROUP_NAME, lights);
	}
	
	private PHGroup getGroupByName(String name) {
		if (bridge != null) {
			for (PHGroup group : bridge.getResourceCache().getAllGroups()) {
				if (group.getName().equals(name)) {
					// Unlike updateGroupByName, this returns the first matching group.
					return group;
				}
			}
		}
		
		return null;
	}
	
	// Assumed each list is unique!
	private boolean checkStringListsAreEqual(List<String> list1, List<String> list2) {
		// Membership is compared without regard to order: ["1","2"] and ["2","1"] are equal, while
		// ["1"] and ["1","2"] differ on size.
		if (list1.size() != list2.size()) {
			return false;
		}
		
		for (String lightid : list1) {
			if (!list2.contains(lightid)) {
				return false;
			}
		}
		return true;
	}
	
	private void createOrUpdateGroupWithName(String name, List<String> lights) {
		if (bridge != null) {
			// An empty list leaves any existing group on the bridge untouched rather than clearing
			// it.
			if (!lights.isEmpty()) {
				PHGroup group = getGroupByName(name);
				if (group == null) {
					bridge.createGroup(name, lights, groupListener);
				} else {
					// A request goes out only when the members differ, so calling this again with
					// the same IDs sends nothing to the bridge.
					if (!checkStringListsAreEqual(group.getLightIdentifiers(), lights)) {
						group.setLightIdentifiers(lights);
						bridge.updateGroup(group, groupListener);
					}
				}
			} else {
				
				HCLogger.debugLog("No lights for group " + name);
			}
		}
	}
	
	/**
	 * Assigned before the constructor body runs, so the group calls made from the constructor
	 * already have it.
	 */
	private PHGroupListener groupListener = new PHGroupListener() {
		
		@Override
		public void onSuccess() {
			HCLogger.debugLog("Succes update group");			
		}
		
		@Override
		public void onStateUpdate(Map<String, String> successAttributes, List<PHHueError> errors) {
		}
		
		@Override
		public void onReceivingGroupDetails(PHGroup group) {
		}
		
		@Override
		public void onReceivingAllGroups(List<PHBridgeResource> groups) {
		}
		
		@Override
		public void onError(int code, String message) {
			// Errors from both createGroup and updateGroup land here.
			HCLogger.debugLog("Error while creating group: " + message);
		}
		
		@Override
		public void onCreated(PHGroup group) {
			HCLogger.debugLog("Created group " + group.getName());
		}		
	};
}
