/*
 * Polls the client player each tick through updatePlayer, caches state, indoor flag, biome, air,
 * health and light level, and notifies attached listeners when these change or cross thresholds.
 * The singleton is shared with HCLightManager, which reads these getters while handling the events
 * sent from here. updateState runs before updateLocation, so a change back to NORMAL uses the
 * biome from the previous tick.
 */
package com.nl.huecraft;

import com.nl.huecraft.enums.Effect;
import com.nl.huecraft.helper.LightLevelHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.world.biome.BiomeGenBase;

public class HCPlayer {

	public static enum State {
		NORMAL, BURNING, SWIMING, HIT
	}

	private static HCPlayer instance;
	private List<IHueCraftListener> listeners = new ArrayList<IHueCraftListener>();

	// player:
	private State state;
	private boolean inside;
	private BiomeGenBase location;
	private int air;
	private float health;
	private int lightLevel;
	// converted from minecraft biome
	private HCBiome hcBiome;

	protected HCPlayer() {
	}

	public static HCPlayer getInstance() {
		if (instance == null) {
			instance = new HCPlayer();
		}
		return instance;
	}

	public void attachLightController(IHueCraftListener listener) {
		listeners.add(listener);
	}

	public void updatePlayer(EntityClientPlayerMP thePlayer) {
		updateState(thePlayer);
		updateIsInside(thePlayer);
		updateLocation(thePlayer);
		updateAir(thePlayer);
		updateHealth(thePlayer);
		updateLightLevel(thePlayer);
	}

	public State getState() {
		return state;
	}

	public boolean isInside() {
		return inside;
	}

	public BiomeGenBase getMinecraftLocation() {
		return location;
	}

	public HCBiome getLocation() {
		return hcBiome;
	}

	public int getAir() {
		return air;
	}

	public float getHealth() {
		return health;
	}

	public int getLightLevel() {
		return lightLevel;
	}

	private void updateAir(EntityClientPlayerMP thePlayer) {
		if (HCSettings.getEffectSetting(Effect.LOW_AIR)) {
			air = thePlayer.func_70086_ai();
			// Fires on every tick the value stays at or below 30, not only when it first crosses;
			// the listener does its own throttling.
			if (air <= 30) {
				for (IHueCraftListener listener : listeners) {
					listener.lowAirEvent();
				}
			}
		}
	}

	private void updateHealth(EntityClientPlayerMP thePlayer) {
		if (HCSettings.getEffectSetting(Effect.LOW_HEALTH)) {
			health = thePlayer.func_110143_aJ();
			// The health > 0 check keeps the alert off once health reaches zero.
			if (health <= 4 && health > 0) {
				for (IHueCraftListener listener : listeners) {
					listener.lowHealthEvent();
				}
			}
		}
	}

	private void updateState(EntityClientPlayerMP thePlayer) {
		// state only can have one value, so they overwrite eachother
		State newState = State.NORMAL;
		// Later checks override earlier ones, so HIT beats BURNING, which beats SWIMING; fire and
		// hit count only when their effect setting is on.
		newState = thePlayer.func_70090_H() ? State.SWIMING : newState;
		newState = thePlayer.func_70027_ad()
				&& HCSettings.getEffectSetting(Effect.ON_FIRE) ? State.BURNING
				: newState;
		newState = thePlayer.field_70737_aN > 0
				&& HCSettings.getEffectSetting(Effect.ON_HIT) ? State.HIT
				: newState;

		// state starts null, so the first tick always notifies; HIT uses transition 0 so the flash
		// is instant, while other states fade over 20.
		if (state != newState) {
			state = newState;
			for (IHueCraftListener listener : listeners) {
				int transistionTime = 20;
				if(state == State.HIT) {
					transistionTime = 0;
				}
				listener.playerStateEvent(state, transistionTime);
			}
		}
	}

	private void updateIsInside(EntityClientPlayerMP thePlayer) {
		inside = LightLevelHelper.getSkyLightLevel(thePlayer) < 3;
	}

	private void updateLocation(EntityClientPlayerMP thePlayer) {
		BiomeGenBase newLocation = getBiome(thePlayer);
		// Biomes are compared by field_76756_M, which also keys the HCBiome lookup; once a
		// location is known, a null new biome is ignored.
		if (location == null
				|| (newLocation != null && location.field_76756_M != newLocation.field_76756_M)
				) {
			location = newLocation;
			hcBiome = HCBiomeMap.getBiomeByID(location.field_76756_M);
			for (IHueCraftListener listener : listeners) {
				listener.biomeChangedEvent(hcBiome, 20);
			}
		}
	}

	private void updateLightLevel(EntityClientPlayerMP thePlayer) {
		int newLightLevel = LightLevelHelper.getLightLevel(thePlayer);
		// lightLevel starts at 0, so the first event fires only when the first reading is not 0.
		if (lightLevel != newLightLevel) {
			lightLevel = newLightLevel;
			for (IHueCraftListener listener : listeners) {
				listener.lightLevelChangedEvent(lightLevel, 5);
			}
		}
	}

	private BiomeGenBase getBiome(EntityClientPlayerMP thePlayer) {
		// Math.floor before the cast keeps negative positions in the right block: -0.5 becomes -1,
		// where a plain cast would give 0.
		final int posX = (int) Math.floor(thePlayer.field_70165_t);
		final int posZ = (int) Math.floor(thePlayer.field_70161_v);
		return Minecraft.func_71410_x().field_71441_e.func_72807_a(posX, posZ);
	}
}
