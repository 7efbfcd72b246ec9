/*
 * Singleton that tracks whether a lightning strike is under way and tells attached listeners when
 * that flag flips; HCLightManager reads the flag to hold back other light changes.
 */
package com.nl.huecraft;

import com.nl.huecraft.enums.Effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.WorldClient;

public class HCWorld {

	private static HCWorld instance;
	private List<IHueCraftListener> listeners = new ArrayList<IHueCraftListener>();

	//world:
	private boolean lightningStrike;

	protected HCWorld() {
	}

	public static HCWorld getInstance() {
		if (instance == null) {
			instance = new HCWorld();
		}
		return instance;
	}

	public void attachLightController(IHueCraftListener listener) {
		listeners.add(listener);
	}

	public void updateWorld(WorldClient theWorld) {
		updateLightningStrike(theWorld);
	}

	public boolean lightningStrike() {
		return lightningStrike;
	}

	private void updateLightningStrike(WorldClient theWorld) {
		// With the lightning effect off, the flag keeps its last value and no events fire.
		if (HCSettings.getEffectSetting(Effect.LIGHTNING)) {
			boolean newlightningStrike = theWorld.field_73016_r != 0;

			if (lightningStrike != newlightningStrike) {
				// Set before notifying so listeners that call lightningStrike() see the new value.
				lightningStrike = newlightningStrike;
				for (IHueCraftListener listener : listeners) {
					listener.lightningBoltEvent(lightningStrike);
				}
			}
		}
	}
}
