/*
 * Static access to a Forge Configuration file holding the bridge address and username, brightness
 * bounds, the light IDs of three groups, and an on/off switch per effect. init must run before any
 * other method, since all of them read the config field. Getters pass their default to the
 * Configuration lookup; most setters replace the property in its category and then call sync,
 * which fixes the display order of the general category and saves when the config reports a
 * change.
 */
package com.nl.huecraft;

import com.nl.huecraft.enums.Effect;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.sdk.PHAccessPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class HCSettings {

	public static final String CONFIGURATION_EFFECTS = "effect";
	public static final String CONFIGURATION_BRIDGE = "bridge";

	public static final String HUE_BRIGDE_USERNAME = "Hue Bridge Username";
	public static final String HUE_BRIGDE_DEVICETYPE = "Hue plugin for minecraft";
	public static final String BRIDGE_IP = "Hue Bridge IP";
	public static final String MINIMAL_BRIGHTNESS = "Minimal Brightness";
	public static final String MAXIMAL_BRIGHTNESS = "Maximal Brightness";
	public static final String AMBIANCE_1_LIGHTS = "Ambiance 1 Lights";
	public static final String AMBIANCE_2_LIGHTS = "Ambiance 2 Lights";
	public static final String EFFECT_1_LIGHTS = "Effect 1 Lights";

	public static Configuration config;

	public static void init(File configFile) {
		HCLogger.debugLog("Loading config file: " + configFile.getAbsolutePath());
		config = new Configuration(configFile);
	}

	public static void sync() {
		if (config != null) {
			List<String> propOrder = Arrays.asList(
					AMBIANCE_1_LIGHTS, 	AMBIANCE_2_LIGHTS,  EFFECT_1_LIGHTS,
					MINIMAL_BRIGHTNESS, MAXIMAL_BRIGHTNESS, BRIDGE_IP
			);
			config.setCategoryPropertyOrder(Configuration.CATEGORY_GENERAL, propOrder);

			// Saving only on change avoids rewriting the file on every call.
			if (config.hasChanged()) {
				config.save();
			}
		}
	}

	public static PHAccessPoint getBridgeAccessPoint() {
		// The default is an empty IP, which HueCraft treats as no bridge configured.
		String bridgeIp = config.getString(BRIDGE_IP, Configuration.CATEGORY_GENERAL, "", BRIDGE_IP);
		return new PHAccessPoint(bridgeIp, getBridgeUsername(), null);
	}

	/**
	 * The username of this install on the bridge: made at random on first use and kept in the
	 * config, so no two installs share it.
	 */
	public static String getBridgeUsername() {
		String username = config.getString(HUE_BRIGDE_USERNAME, CONFIGURATION_BRIDGE, "", HUE_BRIGDE_USERNAME);
		if (username.isEmpty()) {
			// A random UUID without its dashes gives a 32-character hex name.
			username = UUID.randomUUID().toString().replace("-", "");
			config.getCategory(CONFIGURATION_BRIDGE).put(HUE_BRIGDE_USERNAME, new Property(
					HUE_BRIGDE_USERNAME, username,
					Property.Type.STRING));
			config.save();
		}
		return username;
	}

	public static void setBridgeIP(String bridgeIP) {
		HCLogger.debugLog("Bridge ip is set to: " + bridgeIP);
		ConfigCategory category = config
				.getCategory(Configuration.CATEGORY_GENERAL);
		category.put(BRIDGE_IP, new Property(
				BRIDGE_IP, bridgeIP,
				Property.Type.STRING));
		sync();
	}

	public static int getMinimalBrightness() {
		// Reads are requested with default 1 and bounds 1 to 254.
		return config.getInt(MINIMAL_BRIGHTNESS, Configuration.CATEGORY_GENERAL,
				 1, 1,254, "Minimal brightness of all lights");
	}

	public static void setMinimalBrightness(int minBrightness) {
		// Values under 1 are raised to 1; no upper bound is applied here.
		minBrightness = minBrightness < 1 ? 1 : minBrightness;
		HCLogger.debugLog("Minimal brightness is set to: " + minBrightness);
		ConfigCategory category = config.getCategory(Configuration.CATEGORY_GENERAL);
		category.put(MINIMAL_BRIGHTNESS, new Property(
				MINIMAL_BRIGHTNESS, "" + minBrightness,
				Property.Type.INTEGER));
		sync();
	}

	public static int getMaximalBrightness() {
		return config.getInt(MAXIMAL_BRIGHTNESS, Configuration.CATEGORY_GENERAL,
				254, 1, 254, "Maximal brightness of all lights");
	}

	public static void setMaximalBrightness(int maxBrightness) {
		// Logged before the clamp, so the log shows the raw input.
		HCLogger.debugLog("Maximal brightness is set to: " + maxBrightness);
		maxBrightness = maxBrightness < 1 ? 1 : maxBrightness;
		ConfigCategory category = config.getCategory(Configuration.CATEGORY_GENERAL);
		category.put(MAXIMAL_BRIGHTNESS, new Property(
				MAXIMAL_BRIGHTNESS, "" + maxBrightness,
				Property.Type.INTEGER));
		sync();
	}

	public static List<String> getAmbiance1LightIDs() {
		String rawLightIDs = config.getString(AMBIANCE_1_LIGHTS, Configuration.CATEGORY_GENERAL,
				"1", "Light Nrs for Ambiance 1 group");
		// Splits on commas with any surrounding whitespace, so "1, 2 ,3" gives [1, 2, 3]; the
		// returned list is fixed-size.
		return Arrays
				.asList(rawLightIDs.split("\\s*,\\s*"));
	}

	public static List<String> getAmbiance2LightIDs() {
		String rawLightIDs = config.getString(AMBIANCE_2_LIGHTS, Configuration.CATEGORY_GENERAL,
				"2", "Light Nrs for Ambiance 2 group");
		return Arrays
				.asList(rawLightIDs.split("\\s*,\\s*"));
	}

	public static List<String> getEffect1LightIDs() {
		String rawLightIDs = config.getString(EFFECT_1_LIGHTS, Configuration.CATEGORY_GENERAL,
				"3", "Light Nrs for Effect 1 group");
		return Arrays
				.asList(rawLightIDs.split("\\s*,\\s*"));
	}

	public static List<String> getControlableLightIDs() {
		// Copied into an ArrayList because the lists from Arrays.asList cannot grow; IDs that
		// appear in several groups are kept more than once.
		ArrayList<String> lightids = new ArrayList<String>(getAmbiance1LightIDs());
		lightids.addAll(getAmbiance2LightIDs());
		lightids.addAll(getEffect1LightIDs());
		return lightids;
	}

	public static void setLightIDs(String groupName, List<String> lightids) {
		// List.toString gives "[1, 2]", trimmed to "1, 2", the same form the getters split;
		// groupName is the property key, so it must be one of the *_LIGHTS names for the getters
		// to read it back.
		String rawLightIDs = lightids.toString().replace("[", "").replace("]", "");
		HCLogger.debugLog("light in " + groupName + " is set to: " + rawLightIDs);
		ConfigCategory category = config.getCategory(Configuration.CATEGORY_GENERAL);
		category.put(groupName, new Property(
				groupName, rawLightIDs,
				Property.Type.STRING));
		sync();
	}
	
	public static List<String> getLightIDs(String groupName) {
		if(HCSettings.AMBIANCE_1_LIGHTS.equals(groupName)) {
			return getAmbiance1LightIDs();
		} else if(HCSettings.AMBIANCE_2_LIGHTS.equals(groupName)) {
			return getAmbiance2LightIDs();
		} else if(HCSettings.EFFECT_1_LIGHTS.equals(groupName)) {
			return getEffect1LightIDs();
		} else {
			// Any other name, including null, returns the IDs of all three groups.
			return getControlableLightIDs();
		}
	}

	public static boolean getEffectSetting(Effect effect) {
		// Effects default to on when no value is stored.
		return config.getBoolean(effect.getName(), CONFIGURATION_EFFECTS, true,
				"Determine if " + effect + " is on");
	}
	
	public static Map<String, Boolean> getAllEffectSettings() {
		Map<String, Boolean> effectMap = new HashMap<String, Boolean>();
		for(Effect effect : Effect.values()) {
			// Only editable effects are listed, keyed by their name.
			if(effect.isEditable()) {
				effectMap.put(effect.getName(), getEffectSetting(effect));
			}
		}
		return effectMap;
	}

	public static void setEffectSetting(String effect, boolean value) {
		HCLogger.debugLog("Effect " + effect + " is set to: " + value);
		ConfigCategory category = config.getCategory(CONFIGURATION_EFFECTS);
		category.put(effect, new Property(effect, "" + value,
				Property.Type.BOOLEAN));
		// Saves directly instead of through sync, so the property order is not reapplied here.
		config.save();
	}

}
