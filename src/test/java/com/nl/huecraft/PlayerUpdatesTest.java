/*
 * Sets fields on the test player and world, ticks, and reads the states the test bridge applied to
 * lights 1, 2 and 3. It checks how biome colours, light level, player states, lightning and the
 * low-air and low-health blinks reach each group. The world is joined once for the class, and
 * every test starts from the state normal() sets up.
 */
package com.nl.huecraft;

import static com.nl.huecraft.TestHost.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.nl.huecraft.enums.Effect;

import net.minecraft.world.biome.BiomeGenBase;

/** The player's and the world's updates, on a connected bridge (groups 1 / 2 / 3 / all three). */
public class PlayerUpdatesTest {

	@BeforeAll
	static void start(@TempDir Path folder) throws Exception {
		TestHost.start(folder, true, true);
		joinWorld();
	}

	/** A normal player in plains, in full daylight, no lightning, all effects on. */
	@BeforeEach
	void normal() throws Exception {
		// Resets every field the tests change. The sleep past one second keeps an earlier test's
		// blink from holding back this test's alerts.
		for (Effect effect : Effect.values()) {
			HCSettings.setEffectSetting(effect.getName(), true);
		}
		HCSettings.setMinimalBrightness(1);
		HCSettings.setMaximalBrightness(254);
		player.inWater = player.burning = false;
		player.field_70737_aN = 0;
		player.air = 300;
		player.health = 20;
		world.field_73016_r = 0;
		world.biome = new BiomeGenBase(1);
		world.block.skyLight = 15;
		world.block.blockLight = 0;
		world.sunBrightness = 1;
		tick();
		Thread.sleep(1100);
	}

	private long alerts() {
		// Counts every applied state with a select alert since the bridge started, so tests
		// compare counts rather than absolute values.
		return bridge.applied.stream().filter(s -> s.contains("\"alert\":\"select\"")).count();
	}

	@Test
	void biomeSetsTheAmbianceAndEffectColours() {
		// Plains, id 1, gives ambiance 1 hue 25500.
		assertEquals(25500, light(1).getInt("hue"));
		world.biome = new BiomeGenBase(2);
		tick();
		// Desert, id 2, gives 10000 and 8000 to the ambiances, and saturation 150 with transition
		// 20 to the effect group.
		assertEquals(10000, light(1).getInt("hue"));
		assertEquals(8000, light(2).getInt("hue"));
		assertEquals(150, light(3).getInt("sat"));
		assertEquals(20, light(3).getInt("transitiontime"));
		int applied = bridge.applied.size();
		// HCBiomeMap has no colours for id 100, so nothing new is sent.
		world.biome = new BiomeGenBase(100);
		tick();
		assertEquals(applied, bridge.applied.size());
	}

	@Test
	void brightnessFollowsTheLightLevelWithinTheRange() {
		world.block.skyLight = 0;
		world.block.blockLight = 8;
		tick();
		// 135 matches min + (max − min) × level / 15 with whole-number division: 1 + 253 × 8 / 15
		// = 1 + 134.
		assertEquals(135, light(1).getInt("bri"));
		assertEquals(135, light(3).getInt("bri"));
		// Light 5 stays at 254.
		assertEquals(254, light(5).getInt("bri"));
		HCSettings.setMinimalBrightness(100);
		HCSettings.setMaximalBrightness(200);
		world.block.blockLight = 0;
		tick();
		assertEquals(100, light(2).getInt("bri"));
		// sky 15 at half sun gives 7, plus block light 10 is capped at 15
		world.block.skyLight = 15;
		world.block.blockLight = 10;
		world.sunBrightness = 0.5F;
		tick();
		// The capped level of 15 gives the top of the range, 200.
		assertEquals(200, light(2).getInt("bri"));
	}

	@Test
	void playerStatesShowTheirColoursByPriority() {
		player.inWater = true;
		tick();
		// Water colours ambiance 1 and the effect group with hue 47201.
		assertEquals(47201, light(1).getInt("hue"));
		assertEquals(47201, light(3).getInt("hue"));
		player.burning = true;
		tick();
		// Burning outranks water while both hold, and it sets hue 0 with transition 20 on the
		// effect group.
		assertEquals(8972, light(1).getInt("hue"));
		assertEquals(12226, light(2).getInt("hue"));
		assertEquals(0, light(3).getInt("hue"));
		assertEquals(20, light(3).getInt("transitiontime"));
		player.field_70737_aN = 10;
		tick();
		// A hurt time above 0 makes the effect change at once, with transition 0.
		assertEquals(0, light(3).getInt("transitiontime"));
		player.inWater = player.burning = false;
		player.field_70737_aN = 0;
		tick();
		// With every state cleared, the plains colours return.
		assertEquals(25500, light(1).getInt("hue"));
		assertEquals(180, light(3).getInt("sat"));
	}

	@Test
	void lightningFlashesOutsideAndRestoresAfterwards() {
		HCSettings.setMaximalBrightness(200);
		world.field_73016_r = 2;
		tick();
		// A bolt turns only the effect group white (saturation 0) at the maximal brightness, while
		// ambiance 1 keeps its colour.
		assertEquals(0, light(3).getInt("sat"));
		assertEquals(200, light(3).getInt("bri"));
		assertNotEquals(0, light(1).getInt("sat"));
		world.field_73016_r = 0;
		tick();
		// When the bolt ends, the effect group gets the plains effect saturation back at the same
		// brightness.
		assertEquals(180, light(3).getInt("sat"));
		assertEquals(200, light(3).getInt("bri"));
		// inside: sky light below 3
		world.block.skyLight = 2;
		world.block.blockLight = 15;
		tick();
		world.field_73016_r = 2;
		tick();
		// Indoors the bolt leaves the effect colour unchanged.
		assertEquals(180, light(3).getInt("sat"));
	}

	@Test
	void lowAirAndLowHealthBlinkAtMostOnceASecond() throws Exception {
		long before = alerts();
		player.air = 30;
		for (int i = 0; i < 5; i++) {
			tick();
		}
		// Five ticks within one second give a single alert, and it reaches only the effect group.
		assertEquals(before + 1, alerts());
		assertEquals("select", light(3).getString("alert"));
		assertEquals("none", light(1).getString("alert"));
		player.air = 300;
		player.health = 4;
		Thread.sleep(1100);
		tick();
		// After waiting past the second, low health blinks once.
		assertEquals(before + 2, alerts());
		player.health = 0;
		Thread.sleep(1100);
		tick();
		// Health 0 gives no blink even after the wait.
		assertEquals(before + 2, alerts());
	}

	@Test
	void switchedOffEffectsDoNotFire() {
		for (Effect effect : Effect.values()) {
			HCSettings.setEffectSetting(effect.getName(), false);
		}
		int applied = bridge.applied.size();
		player.air = 0;
		player.health = 1;
		player.burning = true;
		player.field_70737_aN = 10;
		world.field_73016_r = 2;
		tick();
		// With every effect off, low air, low health, burning, hurt and lightning all together
		// send nothing.
		assertEquals(applied, bridge.applied.size());
		// in water can't be switched off
		player.inWater = true;
		tick();
		// Water still sends a state.
		assertNotEquals(applied, bridge.applied.size());
	}
}
