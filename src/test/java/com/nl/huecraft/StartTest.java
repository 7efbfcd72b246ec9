/*
 * Starts with a stored bridge address. It checks that the start builds the four HueCraft groups
 * from the configured lights, and that changing the address on the Forge config screen reconnects
 * to the new bridge and rewrites the group that bridge already has.
 */
package com.nl.huecraft;

import static com.nl.huecraft.TestHost.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import bridge.HueBridge;

import com.nl.huecraft.gui.HCGuiLightSettings;

import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.client.config.IConfigElement;

import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;

/** The start with a stored bridge address, and the config screen. */
public class StartTest {

	@BeforeAll
	static void start(@TempDir Path folder) throws Exception {
		TestHost.start(folder, true, true);
	}

	@Test
	void startCreatesTheFourGroupsFromTheConfiguredLights() {
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("HueCraft_Ambiance1", "[\"1\"]");
		expected.put("HueCraft_Ambiance2", "[\"2\"]");
		expected.put("HueCraft_Effect1", "[\"3\"]");
		// The all-lights group joins the three group lists in order.
		expected.put("HueCraft_HueCraft", "[\"1\",\"2\",\"3\"]");
		assertEquals(expected, groups(bridge));
	}

	@Test
	void configScreenReconnectsToAChangedAddressAndUpdatesItsGroups() throws Exception {
		HueBridge other = startBridge(true);
		// The new bridge already has an ambiance 1 group with light 2; the reconnect must turn it
		// into light 1 and leave four groups in all.
		other.groups.put("7", new JSONObject().put("name", "HueCraft_Ambiance1").put("lights", new JSONArray().put("2")));
		// the light settings screen reads the brightness range, so its entries exist
		GuiScreen parent = new HCGuiLightSettings(new GuiOptions());
		GuiConfig screen = (GuiConfig) Main.openConfigScreen(parent);
		List<String> names = new ArrayList<String>();
		for (IConfigElement element : screen.configElements) {
			names.add(element.getName());
		}
		// Six general entries in this order, so index 5 below is the bridge address.
		assertEquals(Arrays.asList(HCSettings.AMBIANCE_1_LIGHTS, HCSettings.AMBIANCE_2_LIGHTS, HCSettings.EFFECT_1_LIGHTS,
				HCSettings.MINIMAL_BRIGHTNESS, HCSettings.MAXIMAL_BRIGHTNESS, HCSettings.BRIDGE_IP), names);
		screen.configElements.get(5).set(other.getAddress());
		// Done must return to the same parent and start the reconnect; the wait covers the work
		// that follows.
		click(screen, GuiConfig.DONE);
		assertSame(parent, mc.currentScreen);
		waitFor(() -> groups(other).size() == 4 && groups(other).get("HueCraft_Ambiance1").equals("[\"1\"]"));
		assertEquals(other.getAddress(), HCSettings.getBridgeAccessPoint().getIpAddress());
	}
}
