package net.minecraft.client.gui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Minecraft's font renderer: a fixed width per character. It keeps the strings drawn
 * since the host last cleared it, so a host can read what a screen shows.
 */
public class FontRenderer {

	public static final int CHARACTER_WIDTH = 6;

	/** The strings drawn since the host last cleared this list. */
	public final List<String> drawn = new CopyOnWriteArrayList<String>();

	public int func_78256_a(String text) {
		return text.length() * CHARACTER_WIDTH;
	}

	/** The start of the text that fits in the width. */
	public String func_78269_a(String text, int width) {
		return text.substring(0, Math.max(0, Math.min(text.length(), width / CHARACTER_WIDTH)));
	}
}
