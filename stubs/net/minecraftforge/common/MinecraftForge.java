package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

/**
 * Stand-in for Forge: its event bus for the game's events.
 */
public class MinecraftForge {

	public static final EventBus EVENT_BUS = new EventBus();
}
