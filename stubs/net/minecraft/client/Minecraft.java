package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;

/**
 * Stand-in for the Minecraft client (the host): the one instance, its world, its font and the
 * screen shown. It draws nothing.
 */
public class Minecraft {

	private static final Minecraft instance = new Minecraft();

	/** The world, null while no world is loaded. */
	public WorldClient field_71441_e;
	public FontRenderer field_71466_p = new FontRenderer();
	/** The screen shown, null for none. */
	public GuiScreen currentScreen;
	/** The scaled screen size that screens are set up at. */
	public int width = 427;
	public int height = 240;

	public static Minecraft func_71410_x() {
		return instance;
	}

	/** Closes the screen shown, then shows a screen, set up at the screen size. */
	public void func_147108_a(GuiScreen screen) {
		if (currentScreen != null) {
			currentScreen.func_146281_b();
		}
		currentScreen = screen;
		if (screen != null) {
			screen.open(this, width, height);
		}
	}
}
