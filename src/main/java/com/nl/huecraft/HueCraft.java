/*
 * Forge mod entry point: preInit loads the configuration, and load builds one HCLightManager,
 * attaches it to the player and world singletons, registers event handlers on the Forge and FML
 * buses, and connects to the bridge if an IP is stored. When this mod's config changes, the bridge
 * connection is dropped and reopened with the new access point. preInit has to run before load,
 * since the settings reads in load need HCSettings.config.
 */
package com.nl.huecraft;

import com.nl.huecraft.gui.HCOptionMenuListener;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.logger.HCLogger;
import com.nl.huecraft.proxy.ServerProxy;
import com.philips.lighting.hue.sdk.PHAccessPoint;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.common.MinecraftForge;

@Mod(modid = HueCraft.MODID, name = HueCraft.NAME, version = HueCraft.VERSION, guiFactory = "com.nl.huecraft.config.ConfigGUIFactory")
public class HueCraft {
	
	public static final String MODID = "hueCraft";
	public static final String VERSION = "0.2.0";
	public static final String NAME = "Hue Craft";
    public static final String PROXY_LOCATION = "com.nl.huecraft.proxy";

    @SidedProxy(clientSide = PROXY_LOCATION + ".ClientProxy", serverSide = PROXY_LOCATION + ".ServerProxy")
    public static ServerProxy proxy;

    private HCEventHandler eventHandler;
    private HCRenderGuiEventHandler renderGuiEventHandler;
    private HCHueBridgeManager connection;
    private HCBiomeMap biomeMap;
    
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event){
    	HCSettings.init(event.getSuggestedConfigurationFile());
    }
            
	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {
		HCLogger.debugLog("Starting HueCraft");
		biomeMap = new HCBiomeMap();

		// listen to player and world
		HCLightManager hcLightManager = new HCLightManager();
		// One manager serves both sources, so its blink timer and preset states are shared between
		// player and world events.
		HCPlayer.getInstance().attachLightController(hcLightManager);
		HCWorld.getInstance().attachLightController(hcLightManager);

		eventHandler = new HCEventHandler();
		MinecraftForge.EVENT_BUS.register(eventHandler);

		renderGuiEventHandler = new HCRenderGuiEventHandler();
		MinecraftForge.EVENT_BUS.register(renderGuiEventHandler);

		MinecraftForge.EVENT_BUS.register(new HCOptionMenuListener());

		// Registering this object on the FML bus is what lets onConfigChanged receive
		// ConfigChangedEvent.
		FMLCommonHandler.instance().bus().register(this);

		connection = HCHueBridgeManager.getInstance();
		PHAccessPoint bridgeAccessPoint = HCSettings.getBridgeAccessPoint();
		// An empty IP, the default in a fresh config, means no bridge is set, so no connection is
		// tried.
		if(!bridgeAccessPoint.getIpAddress().isEmpty()) {
			connection.connect(HCSettings.getBridgeAccessPoint());
		}
	}
	
	@SubscribeEvent
	public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent eventArgs) {
		// The event is raised for every mod's config, so only this mod's ID is handled.
		if (eventArgs.modID.equals(MODID)) {
			HCLogger.debugLog("HueCraft config changed, reload? " + HCSettings.config.hasChanged());
			if (HCSettings.config.hasChanged()) {
				HCSettings.config.save();
				// restart connection
				connection.disconnect();
				PHAccessPoint accessPoint = HCSettings.getBridgeAccessPoint();
				if(!accessPoint.getIpAddress().isEmpty()) {
					connection.connect(accessPoint);
				}
			}
		}
	}

}
