/*
 * Starts with no address stored and checks that nothing connects or creates groups. It then joins
 * a world twice: first after a bridge is started and stopped, which must show the no-bridge
 * message, then with the test bridge named in hue.bridges. After its link button is pressed, that
 * bridge must get the four groups, store its address and know only this install's username.
 */
package com.nl.huecraft;

import static com.nl.huecraft.TestHost.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import bridge.HueBridge;

import com.nl.huecraft.hue.manager.HCHueBridgeManager;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The start with no bridge address stored, and the pushlink in a world. */
public class PushlinkTest {

	/**
	 * Posts a text overlay event on the Forge bus and returns the lines the handlers added to its
	 * left column.
	 */
	private static List<String> hud() {
		RenderGameOverlayEvent.Text text = new RenderGameOverlayEvent.Text();
		MinecraftForge.EVENT_BUS.post(text);
		return text.left;
	}

	@Test
	void joiningAWorldWithNoBridgeSetUpLinksOneThroughThePushlink(@TempDir Path folder) throws Exception {
		start(folder, false, false);
		// Gives any start-up connection attempt time to appear before the asserts.
		Thread.sleep(300);
		assertFalse(HCHueBridgeManager.getInstance().isConnected());
		assertEquals(0, groups(bridge).size());

		HueBridge gone = startBridge(false);
		gone.stop();
		joinWorld();
		// The search is run again on each join because no address is stored.
		waitFor(() -> hud().equals(Arrays.asList("HueCraft: no Hue bridge found")));

		System.setProperty("hue.bridges", bridge.getAddress());
		joinWorld();
		waitFor(() -> hud().equals(Arrays.asList("HueCraft: press the link button on your Hue bridge")));
		bridge.pressLinkButton();
		// Four groups mean the link finished and the bridge was connected.
		waitFor(() -> groups(bridge).size() == 4);
		assertEquals(bridge.getAddress(), HCSettings.getBridgeAccessPoint().getIpAddress());
		// the user is this install's own: another install makes another
		assertEquals(Collections.singleton(HCSettings.getBridgeUsername()), bridge.users);
		HCSettings.init(folder.resolve("other.cfg").toFile());
		// A fresh config file gets a different username.
		assertNotEquals(bridge.users.iterator().next(), HCSettings.getBridgeUsername());
	}
}
