/*
 * Adds a small "L" button to the options screen while no world is loaded, and opens the light
 * settings screen when it is pressed, passing the options screen as the one to return to.
 */
package com.nl.huecraft.gui;

import com.nl.huecraft.logger.HCLogger;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraftforge.client.event.GuiScreenEvent;

public class HCOptionMenuListener {

	protected static final Minecraft mc = Minecraft.func_71410_x();

	private int id = 5388;

	@SubscribeEvent
	public void initGui(GuiScreenEvent.InitGuiEvent event) {
		if(event.gui instanceof GuiOptions) {
			if (mc.field_71441_e == null) {
				if(!event.isCancelable()){
					GuiButton guiButton = new GuiButton(id, event.gui.field_146294_l / 2 - 185, event.gui.field_146295_m / 6 + 144 - 6, 20, 20, "L");
					event.buttonList.add(guiButton);
				}
			}
		}
	}

	@SubscribeEvent
	public void mousePressed(GuiScreenEvent.ActionPerformedEvent event) {
		// Matches on the shared id; the cancelable check keeps only one of the event's firings.
		if(event.button.field_146127_k == this.id && event.isCancelable()){
				HCLogger.debugLog("To the Light Settings and beyond!!");
				mc.func_147108_a(new HCGuiLightSettings(event.gui));
		}
	}

}
