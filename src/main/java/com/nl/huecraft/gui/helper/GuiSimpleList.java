package com.nl.huecraft.gui.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;

/**
 * Simple scrollable list component holding {@link GuiListItem} entries.
 *
 */
@SuppressWarnings("unchecked")
public class GuiSimpleList extends GuiButton {

	private int index = 0;
	private boolean hover;
	private float yScrollBar;
	private int scrollBarHeight;
	private boolean dragging;
	private int border = 1;
	private int scrollBarWidth = 6;

	/**
	 * These hide the GuiButton fields of the same names; the constructor gives super the same
	 * values, and code in this class reads only these copies.
	 */
	public int field_146120_f;
	public int field_146121_g;
	public int field_146128_h;
	public int field_146129_i;
	public int field_146127_k;

	public List<GuiListItem> entryList;

	public GuiSimpleList(int id, int xPosition, int yPosition, int width, int height, List<? extends GuiListItem> entryList) {
		super(id, xPosition, yPosition, width, height, "");
		this.field_146127_k = id;
		this.field_146128_h = xPosition;
		this.field_146129_i = yPosition;
		this.field_146120_f = width;
		this.field_146121_g = height;
		// Copied, so adding, removing and sorting never change the caller's list.
		this.entryList = new ArrayList<GuiListItem>(entryList);
		sortEntries();
	}

	/**
	 * Checks if this list is hovered over.
	 * @return True if hovered over.
	 */
	public boolean isHover() {
		return hover;
	}

	/**
	 * Set the new hover sate of this list.
	 * @param hover Hover state.
	 */
	public void setHover(boolean hover) {
		this.hover = hover;
	}

	/**
	 * Get all the entries in this list. This is not a copy the actual list.
	 * @return List of all entries in this list.
	 */
	public List<GuiListItem> getAllEntries() {
		return entryList;
	}

	/**
	 * Sort the entries based on their labels.
	 */
	public void sortEntries() {
		// Case-insensitive by label; a null label throws NullPointerException, and equal labels
		// keep their order because Collections.sort is stable.
		Comparator<GuiListItem> comparator = new Comparator<GuiListItem>() {
			@Override
			public int compare(GuiListItem o1, GuiListItem o2) {
				String itemName1 = o1.getLabel().toUpperCase();
				String itemName2 = o2.getLabel().toUpperCase();
				return itemName1.compareTo(itemName2);
			}
		};
		Collections.sort(entryList, comparator);
	}

	/**
	 * Get the selected item.
	 * @return Selected list item or null if none found.
	 */
	public GuiListItem getSelected() {
		// Returns the first selected item; clicks in the list keep at most one selected.
		for (GuiListItem entry : entryList) {
			if (entry.isSelected()) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Remove the selected list item from the list.
	 * @return Selected item when removed or null of no item was removed.
	 */
	public GuiListItem removeSelected() {
		GuiListItem entry = getSelected();
		if (entry != null) {
			entryList.remove(entry);
			// Deselected after removal, so a light item still receives its alert-off update.
			entry.setSelected(false);
			sortEntries();
		}
		return entry;
	}

	/**
	 * Add a list item to the list.
	 * @param light Item to add.
	 */
	public void add(GuiListItem light) {
		entryList.add(light);
		sortEntries();
	}

	/**
	 * Calculate the Y position of the scroll bar based on the provided mouse position.
	 * @param mouseY Y position of the mouse.
	 */
	public void calcYScrollBar(int mouseY) {
		// calculate the yScrollBar, use the centre of the scroll bar
		yScrollBar = (float) (mouseY - (this.field_146129_i + scrollBarHeight / 2)) / (this.field_146121_g - (border * 2) - scrollBarHeight);
		if (yScrollBar < 0.0F) {
			yScrollBar = 0.0F;
		}
		if (yScrollBar > 1.0F) {
			yScrollBar = 1.0F;
		}
	}

	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
		// Check for scroll bar drag
		if (dragging) {
			// A drag ends as soon as field_146124_l or field_146125_m is false.
			if (this.field_146124_l && this.field_146125_m) {
				calcYScrollBar(mouseY);
			} else {
				dragging = false;
			}
		}
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if(super.func_146116_c(mc, mouseX, mouseY)){

			// When no scroll bar is drawn, scrollBarWidth is 0 and this zone is empty.
			boolean scrollBarHover = mouseX >= this.field_146128_h + this.field_146120_f - scrollBarWidth && mouseY >= this.field_146129_i + border && mouseX < this.field_146128_h + this.field_146120_f - border && mouseY < this.field_146129_i + this.field_146121_g - border;

			if (scrollBarHover) {
				// If clicked on scrollbar set enable dragging and calculate the scroll bar location
				calcYScrollBar(mouseY);
				dragging = true;
			} else if (entryList != null) {
				// Check for list items clicks
				// Uses hover from the last draw: the hovered item toggles and all others are
				// cleared, so a click on empty space deselects everything.
				for (GuiListItem entry : entryList) {
					if (entry.isHover()) {
						entry.setSelected(!entry.isSelected());	// toggle selected
					} else {
						entry.setSelected(false);
					}
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * If the mouse wheel is moved the list will scroll.
	 * @param wheel State of the mouse wheel.
	 */
	public void mouseScrolled(int wheel) {								// mouse wheel support
		if (this.field_146124_l && this.field_146125_m) {
			// One wheel step moves one row: 20 entries with height 160 (10 rows) gives a step of
			// 1/10, and positive wheel values scroll toward the top.
			float stepSize = 1 / (float) (entryList.size() - Math.floor(this.field_146121_g / 16));
			yScrollBar -= wheel * stepSize;
			if (yScrollBar < 0.0F) {
				yScrollBar = 0.0F;
			}
			if (yScrollBar > 1.0F) {
				yScrollBar = 1.0F;
			}
		}
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY) {
		dragging = false;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		// If the mouse curser is in the button
		setHover(mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g);
		// The drag update runs before layout so the bar follows the mouse in the same frame.
		func_146119_b(mc, mouseX, mouseY);
		// Draw a scroll bar
		boolean drawScrollbar = entryList.size() * 16 >= this.field_146121_g;
		scrollBarHeight = 0;
		if (drawScrollbar) {
			scrollBarWidth = 6;
			// Bar length is track × visible rows ÷ entries: height 162 gives track 160 and 10
			// rows, so 20 entries give 80.
			scrollBarHeight = (int) ((this.field_146121_g - (border * 2)) * (float) Math.floor((this.field_146121_g - (border * 2)) / 16) / entryList.size());
		} else {
			scrollBarWidth = 0;
		}

		// Draw border
		Gui.func_73734_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + border, 0xbb000000);
		Gui.func_73734_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + border, this.field_146129_i + this.field_146121_g, 0xbb000000);
		Gui.func_73734_a(this.field_146128_h, this.field_146129_i + this.field_146121_g - border, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, 0xbb000000);

		// Draw background
		Gui.func_73734_a(this.field_146128_h + this.field_146120_f - border - scrollBarWidth, this.field_146129_i, this.field_146128_h + this.field_146120_f - scrollBarWidth, this.field_146129_i + this.field_146121_g, 0xbb000000);
		Gui.func_73734_a(this.field_146128_h + border, this.field_146129_i + border, this.field_146128_h + this.field_146120_f - border - scrollBarWidth, this.field_146129_i + this.field_146121_g - border, 0x66000000);

		if (drawScrollbar) {
			// Draw the actual scroll bar
			int yMoved = (int) Math.floor(yScrollBar * (this.field_146121_g - scrollBarHeight));
			// A negative index means rows scrolled past: yMoved 40 with 8 pixels per entry
			// (160/20) skips 5 rows.
			index = -(yMoved / ((this.field_146121_g - border * 2) / entryList.size()));
			Gui.func_73734_a(this.field_146128_h + this.field_146120_f - border, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, 0xbb000000);
			Gui.func_73734_a(this.field_146128_h + this.field_146120_f - scrollBarWidth, this.field_146129_i + border, this.field_146128_h + this.field_146120_f - border, this.field_146129_i + this.field_146121_g - border, 0xff000000);
			Gui.func_73734_a(this.field_146128_h + this.field_146120_f - scrollBarWidth, this.field_146129_i + border + yMoved, this.field_146128_h + this.field_146120_f - border, this.field_146129_i + scrollBarHeight - border + yMoved,0xffc0c0c0);
		}

		// Draw all list items
		if (entryList != null) {
			int i = index;
			// While the bar is being dragged, no item can become hovered, so releasing over an
			// item does not select it.
			if (dragging) {
				mouseX = -1;
			}
			for (GuiListItem entry : entryList) {
				entry.setEnabled(this.field_146124_l);
				// Rows before the scroll offset are skipped; the rest are drawn from row 0 down.
				if (i++ >= 0) {
					// End loop if scrolled beyond list
					if (16 * (i - 1) >= this.field_146121_g - 16) {
						break;
					}
					entry.drawListItem(mc, this.field_146128_h + border, this.field_146129_i + 16 * (i - 1) + border, this.field_146120_f - border * 2 - scrollBarWidth, 16, mouseX, mouseY);
				}

			}
		}

		// When disabled add an overlay.
		if(!this.field_146124_l){
			// The overlay also covers the scroll bar.
			Gui.func_73734_a(this.field_146128_h + border, this.field_146129_i + border, this.field_146128_h + this.field_146120_f - border, this.field_146129_i + this.field_146121_g - border, 0x66000000);
		}

	}

}
