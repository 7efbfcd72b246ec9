/*
 * Drives the mod's screens with a connected bridge and no world loaded. Tests open light settings
 * from the options screen, move the brightness sliders by mouse, visit each sub screen and return,
 * move a light into and out of ambiance 1, and switch an effect off. Each checks both what the
 * screen shows and what HCSettings and the config file hold.
 */
package com.nl.huecraft;

import static com.nl.huecraft.TestHost.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.nl.huecraft.enums.Effect;
import com.nl.huecraft.gui.HCGuiBridgeSelection;
import com.nl.huecraft.gui.HCGuiEffectSelection;
import com.nl.huecraft.gui.HCGuiLightSelection;
import com.nl.huecraft.gui.HCGuiLightSettings;
import com.nl.huecraft.gui.helper.GuiToggleButton;

import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;

/** The mod's screens, with a connected bridge and no world loaded. */
public class ScreensTest {

	@BeforeAll
	static void start(@TempDir Path folder) throws Exception {
		TestHost.start(folder, true, true);
	}

	@Test
	void lightSettingsFromTheOptionsScreen() {
		GuiOptions options = new GuiOptions();
		mc.func_147108_a(options);
		// Button 5388 on the options screen opens the light settings.
		click(options, 5388);
		GuiScreen settings = mc.currentScreen;
		assertTrue(settings instanceof HCGuiLightSettings);
		// the min slider runs from x 62 to 204: pressed at the middle, dragged to a quarter
		settings.pressMouse(133, 60);
		settings.func_73863_a(98, 60, 0F);
		settings.releaseMouse(98, 60);
		// The value follows where the drag ends, not the press, so releasing at 98 gives 64.
		assertEquals(64, HCSettings.getMinimalBrightness());
		click(settings, 60, 60);
		// At x 60, left of the slider's start, the position clamps to 0 and gives the minimum, 1.
		assertEquals(1, HCSettings.getMinimalBrightness());
		click(settings, 293, 60);
		// A click near the max slider's middle gives 127.
		assertEquals(127, HCSettings.getMaximalBrightness());
		for (int id = 102; id <= 104; id++) {
			click(settings, id);
			// Ids 102 to 104 open light, effect and bridge selection in turn. The bridge screen
			// closes with 201 and the others with 200, each back to this settings screen.
			assertTrue(Arrays.asList(HCGuiLightSelection.class, HCGuiEffectSelection.class, HCGuiBridgeSelection.class).get(id - 102).isInstance(mc.currentScreen));
			click(mc.currentScreen, id == 104 ? 201 : 200);
			assertSame(settings, mc.currentScreen);
		}
		click(settings, 200);
		assertSame(options, mc.currentScreen);
		// While a world is loaded, the options screen has no HueCraft button. The world is cleared
		// again so later tests run without one.
		mc.field_71441_e = world;
		mc.func_147108_a(new GuiOptions());
		assertNull(button(mc.currentScreen, 5388));
		mc.field_71441_e = null;
	}

	@Test
	void lightSelectionMovesLightsAndBlinksTheSelected() {
		mc.func_147108_a(new HCGuiLightSelection(new GuiOptions()));
		GuiScreen screen = mc.currentScreen;
		// Lights are listed as "two-digit id: name".
		assertTrue(shows("04: Light 4"));
		assertFalse(shows("05: Light 5"));
		click(screen, 240, 20);
		// Clicking a row in the right-hand list makes that light blink with "lselect".
		assertEquals("lselect", light(4).getString("alert"));
		click(screen, 100);
		// Button 100 adds the selected light to ambiance 1 and stops its blink.
		assertEquals(Arrays.asList("1", "4"), HCSettings.getAmbiance1LightIDs());
		assertEquals("none", light(4).getString("alert"));
		// Clicking the left row selects it and makes it blink, and a second click stops the blink
		// again.
		click(screen, 50, 40);
		assertEquals("lselect", light(4).getString("alert"));
		click(screen, 50, 40);
		assertEquals("none", light(4).getString("alert"));
		click(screen, 50, 40);
		// Selected once more, button 101 removes light 4, leaving only light 1.
		click(screen, 101);
		assertEquals(Arrays.asList("1"), HCSettings.getAmbiance1LightIDs());
		screen.func_146274_d();
		// After the screen handles mouse input, light 4 is listed again.
		assertTrue(shows("04: Light 4"));
	}

	@Test
	void effectSelectionSavesEachSwitch() {
		GuiScreen parent = new GuiOptions();
		mc.func_147108_a(new HCGuiEffectSelection(parent));
		GuiScreen screen = mc.currentScreen;
		GuiToggleButton lightning = null;
		int toggles = 0;
		for (Object button : screen.field_146292_n) {
			if (button instanceof GuiToggleButton) {
				toggles++;
				if (((GuiToggleButton) button).getLabel().equals("Lightning")) {
					lightning = (GuiToggleButton) button;
				}
			}
		}
		// The effect screen has exactly five toggle buttons.
		assertEquals(5, toggles);
		click(screen, lightning.field_146127_k);
		assertEquals("Lightning: OFF", lightning.field_146126_j);
		assertFalse(HCSettings.getEffectSetting(Effect.LIGHTNING));
		// One click switches lightning off, relabels the button and writes the setting to the
		// config file at once.
		assertTrue(configLines().contains("effect:Lightning=false"));
		click(screen, 200);
		assertSame(parent, mc.currentScreen);
	}
}
