package net.minecraft.client.gui;

/**
 * Stand-in for Minecraft's options screen.
 */
public class GuiOptions extends GuiScreen {
}
