package com.nl.huecraft;

import com.nl.huecraft.HCPlayer.State;

/**
 * Listener of the player and world changes that HCPlayer and HCWorld notify.
 */
public interface IHueCraftListener {

	public void biomeChangedEvent(HCBiome biome, int transitionTime);

	public void lightLevelChangedEvent(int lightLevel, int transitionTime);

	public void lowAirEvent();

	public void lowHealthEvent();

	public void lightningBoltEvent(boolean lightningBolt);

	public void playerStateEvent(State state, int transitionTime);
}
