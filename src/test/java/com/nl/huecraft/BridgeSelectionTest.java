package com.nl.huecraft;

import static com.nl.huecraft.TestHost.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import bridge.HueBridge;

import com.nl.huecraft.gui.HCGuiBridgeSelection;
import com.nl.huecraft.gui.helper.GuiListItemAccessPoint;
import com.nl.huecraft.gui.helper.GuiSimpleList;

import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;

/** Job 11: the bridge selection screen, with no bridge set up. */
public class BridgeSelectionTest {

	@BeforeAll
	static void start(@TempDir Path folder) throws Exception {
		TestHost.start(folder, false, false);
	}

	@Test
	void connectLinksTheChosenBridgeOnceItsLinkButtonWasPressed() throws Exception {
		System.setProperty("hue.bridges", bridge.getAddress());
		GuiScreen parent = new GuiOptions();
		mc.func_147108_a(new HCGuiBridgeSelection(parent));
		GuiScreen screen = mc.currentScreen;
		waitFor(() -> shows(bridge.getAddress()));
		// the first entry of the list
		click(screen, 70, 40);
		click(screen, 101);
		waitFor(() -> shows("Please press the pushlink button first") && button(screen, 101).field_146124_l);
		bridge.pressLinkButton();
		click(screen, 101);
		waitFor(() -> shows("Bridge connected!") && button(screen, 101).field_146124_l);
		assertEquals(bridge.getAddress(), HCSettings.getBridgeAccessPoint().getIpAddress());
		assertTrue(((GuiListItemAccessPoint) ((GuiSimpleList) button(screen, 100)).getSelected()).isConnected());
		bridge.stop();
		click(screen, 101);
		waitFor(() -> shows("Bridge Not Responding") && button(screen, 101).field_146124_l);
		click(screen, 201);
		assertSame(parent, mc.currentScreen);
	}

	@Test
	void aSearchThatFindsNothingShowsNoBridgesFound() throws Exception {
		startBridge(false).stop();
		mc.func_147108_a(new HCGuiBridgeSelection(new GuiOptions()));
		waitFor(() -> shows("No Bridges Found"));
		click(mc.currentScreen, 201);
	}
}
