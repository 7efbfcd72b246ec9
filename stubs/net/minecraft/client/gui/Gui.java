package net.minecraft.client.gui;

/**
 * Stand-in for Minecraft's Gui: rectangles are not drawn, strings go to the font renderer's list.
 */
public class Gui {

	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
		font.drawn.add(text);
	}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
		font.drawn.add(text);
	}
}
