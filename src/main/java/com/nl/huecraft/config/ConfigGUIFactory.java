/*
 * Lets Forge open a config screen for the mod. mainConfigGuiClass names HCConfigGUI, whose
 * constructor lists the child elements of the general category in HCSettings.config.
 */
package com.nl.huecraft.config;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.HueCraft;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.client.config.GuiConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;

/**
 * Gives Forge the config screen of HueCraft: the general settings.
 */
public class ConfigGUIFactory implements IModGuiFactory {

	@Override
	public void initialize(Minecraft minecraftInstance) {
	}

	@Override
	public Class<? extends GuiScreen> mainConfigGuiClass() {
		return HCConfigGUI.class;
	}

	public static class HCConfigGUI extends GuiConfig {

		public HCConfigGUI(GuiScreen parent) {
			// HCSettings.config must be loaded before the screen opens. The two false flags mean
			// no entry demands a world or game restart.
			super(parent, new ConfigElement(HCSettings.config.getCategory(Configuration.CATEGORY_GENERAL)).getChildElements(),
					HueCraft.MODID, false, false, HueCraft.NAME);
		}
	}
}
