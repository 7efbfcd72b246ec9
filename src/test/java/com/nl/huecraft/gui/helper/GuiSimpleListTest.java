/*
 * Drives GuiSimpleList's scroll wheel handling and checks which rows it draws, by reading the
 * strings the font records during a draw.
 */
package com.nl.huecraft.gui.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

/** The list's own scrolling, which the scroll wheel drives. */
public class GuiSimpleListTest {

	private static final Minecraft mc = Minecraft.func_71410_x();

	private static List<String> drawn(GuiSimpleList list) {
		// Cleared first so that the result holds only the strings of this one draw.
		mc.field_71466_p.drawn.clear();
		list.func_146112_a(mc, 0, 0);
		return new ArrayList<String>(mc.field_71466_p.drawn);
	}

	@Test
	void scrollingMovesTheVisibleRowsOneAtATime() {
		List<GuiListItem> items = new ArrayList<GuiListItem>();
		// Added from 19 down to 00, yet drawn ascending; the leading zero keeps text order equal
		// to number order.
		for (int i = 19; i >= 0; i--) {
			items.add(new GuiListItem("item " + (i < 10 ? "0" : "") + i));
		}
		GuiSimpleList list = new GuiSimpleList(1, 0, 0, 150, 50, items);
		assertEquals("[item 00, item 01, item 02]", drawn(list).toString());
		list.mouseScrolled(-1);
		assertEquals("[item 01, item 02, item 03]", drawn(list).toString());
		list.mouseScrolled(-1);
		assertEquals("[item 02, item 03, item 04]", drawn(list).toString());
		// A scroll of 100 overshoots the top and must stop at the first row.
		list.mouseScrolled(100);
		assertEquals("[item 00, item 01, item 02]", drawn(list).toString());
	}
}
