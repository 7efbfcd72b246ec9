package net.minecraftforge.client.event;

import java.util.ArrayList;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * Stand-in for Forge's HUD events.
 */
public class RenderGameOverlayEvent extends Event {

	/** Posted every frame: handlers add the HUD's text lines. */
	public static class Text extends RenderGameOverlayEvent {

		public final ArrayList<String> left = new ArrayList<String>();
	}
}
