/*
 * Each text overlay render adds the pushlink's current message as a line on the left.
 */
package com.nl.huecraft;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * Shows the pushlink's message on the HUD.
 */
public class HCRenderGuiEventHandler {

	@SubscribeEvent
	public void onRenderText(RenderGameOverlayEvent.Text event) {
		String message = HCPushlink.getMessage();
		// Null until a pushlink first sets one, so nothing shows before.
		if (message != null) {
			event.left.add(message);
		}
	}
}
