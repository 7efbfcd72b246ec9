/*
 * Drives HCGuiBridgeSelection while no bridge is set up. Each test opens the screen over a parent,
 * waits for search results to show, clicks list rows and buttons by id, and checks the text shown,
 * the stored address and the manager's connection state. The host is started once for the class,
 * so its bridge, settings and handlers are shared by every test, and changes such as stopping the
 * shared bridge stay in effect afterwards.
 */
package com.nl.huecraft;

import static com.nl.huecraft.TestHost.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import bridge.HueBridge;

import com.nl.huecraft.gui.HCGuiBridgeSelection;
import com.nl.huecraft.gui.helper.GuiListItemAccessPoint;
import com.nl.huecraft.gui.helper.GuiSimpleList;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.philips.lighting.hue.sdk.PHAccessPoint;

import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;

/** The bridge selection screen, with no bridge set up. */
public class BridgeSelectionTest {

	@BeforeAll
	static void start(@TempDir Path folder) throws Exception {
		// Started once for the class, not before each test.
		TestHost.start(folder, false, false);
	}

	@Test
	void connectLinksTheChosenBridgeOnceItsLinkButtonWasPressed() throws Exception {
		// Set before the screen opens so its search reports this bridge.
		System.setProperty("hue.bridges", bridge.getAddress());
		GuiScreen parent = new GuiOptions();
		mc.func_147108_a(new HCGuiBridgeSelection(parent));
		GuiScreen screen = mc.currentScreen;
		// The list fills only once the search answers, so the test waits for the address before
		// reading the list.
		waitFor(() -> shows(bridge.getAddress()));
		// the bridges found, and no other
		assertEquals(1, ((GuiSimpleList) button(screen, 100)).entryList.size());
		// the first entry of the list
		click(screen, 70, 40);
		// The press comes before the link button, so the screen must refuse it and enable button
		// 101 again for a retry.
		click(screen, 101);
		waitFor(() -> shows("Please press the pushlink button first") && button(screen, 101).field_146124_l);
		// After the link button, the same press links the bridge, stores its address and marks the
		// selected entry connected.
		bridge.pressLinkButton();
		click(screen, 101);
		waitFor(() -> shows("Bridge connected!") && button(screen, 101).field_146124_l);
		assertEquals(bridge.getAddress(), HCSettings.getBridgeAccessPoint().getIpAddress());
		assertTrue(((GuiListItemAccessPoint) ((GuiSimpleList) button(screen, 100)).getSelected()).isConnected());
		// With the bridge stopped, a new press must report that it does not respond instead of
		// keeping the connected state.
		bridge.stop();
		click(screen, 101);
		waitFor(() -> shows("Bridge Not Responding") && button(screen, 101).field_146124_l);
		// Button 201 closes the screen and returns to the exact parent instance.
		click(screen, 201);
		assertSame(parent, mc.currentScreen);
	}

	@Test
	void aSearchThatFindsNothingShowsNoBridgesFound() throws Exception {
		// A bridge that is started and stopped at once leaves the search nothing that answers.
		startBridge(false).stop();
		mc.func_147108_a(new HCGuiBridgeSelection(new GuiOptions()));
		waitFor(() -> shows("No Bridges Found"));
		click(mc.currentScreen, 201);
	}

	@Test
	void escapeClosesTheScreenAndItsListening() throws Exception {
		HueBridge first = startBridge(false);
		mc.func_147108_a(new HCGuiBridgeSelection(new GuiOptions()));
		GuiScreen closed = mc.currentScreen;
		waitFor(() -> shows(first.getAddress()));
		// Escape, key code 1, must close to no screen at all rather than to the parent.
		closed.pressKey('\u001b', 1);
		assertNull(mc.currentScreen);
		HueBridge second = startBridge(false);
		mc.func_147108_a(new HCGuiBridgeSelection(new GuiOptions()));
		waitFor(() -> shows(second.getAddress()));
		// the new search reached the open screen only
		List<?> entries = ((GuiSimpleList) button(closed, 100)).entryList;
		// The closed screen still lists only the first bridge, so it stopped taking results when
		// it closed.
		assertEquals(first.getAddress(), ((GuiListItemAccessPoint) entries.get(0)).getAccessPoint().getIpAddress());
		click(mc.currentScreen, 201);
	}

	@Test
	void aConnectionThatTheScreenDidNotStartFailsNothingInIt() throws Exception {
		List<Throwable> thrown = new CopyOnWriteArrayList<Throwable>();
		// Gathers exceptions from any thread, because a failure on the SDK's connect thread would
		// not fail the test by itself.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
		HueBridge other = startBridge(false);
		mc.func_147108_a(new HCGuiBridgeSelection(new GuiOptions()));
		waitFor(() -> shows(other.getAddress()));
		// as the start connects, with no entry selected: first to a bridge that does not know the user, then to one that does
		HCHueBridgeManager.getInstance().connect(new PHAccessPoint(other.getAddress(), null, null));
		// Lets each connection end before the next step, so its outcome is settled.
		joinConnections();
		// Adding the stored username makes the second connect succeed.
		other.users.add(HCSettings.getBridgeUsername());
		HCHueBridgeManager.getInstance().connect(new PHAccessPoint(other.getAddress(), null, null));
		joinConnections();
		// Restored before the asserts, so a failing assert cannot leave the handler set for later
		// tests.
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertTrue(HCHueBridgeManager.getInstance().isConnected());
		assertEquals(Collections.emptyList(), thrown);
		click(mc.currentScreen, 201);
	}

	/** Waits for the SDK's connections to end. */
	private static void joinConnections() throws InterruptedException {
		// Only threads alive at this moment are found; a connect thread started after the loop is
		// not waited for.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("bridge connect")) {
				thread.join();
			}
		}
	}
}
