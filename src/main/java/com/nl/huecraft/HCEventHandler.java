package com.nl.huecraft;

import com.philips.lighting.hue.sdk.PHBridgeSearchManager;
import com.philips.lighting.hue.sdk.PHHueSDK;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Passes the client player's updates to HCPlayer and HCWorld, and searches for a bridge when the
 * player joins a world while no bridge is set up.
 */
public class HCEventHandler {

	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
		if (event.entityLiving instanceof EntityClientPlayerMP) {
			// The player first: the lightning event reads the player's state.
			HCPlayer.getInstance().updatePlayer((EntityClientPlayerMP) event.entityLiving);
			HCWorld.getInstance().updateWorld(Minecraft.func_71410_x().field_71441_e);
		}
	}

	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event) {
		// The bridges found start the pushlink (HCHueBridgeManager.onAccessPointsFound).
		if (event.entity instanceof EntityClientPlayerMP && HCSettings.getBridgeAccessPoint().getIpAddress().isEmpty()) {
			PHHueSDK phHueSDK = PHHueSDK.getInstance();
			PHBridgeSearchManager sm = (PHBridgeSearchManager) phHueSDK.getSDKService(PHHueSDK.SEARCH_BRIDGE);
			sm.search(true, true);
		}
	}
}
