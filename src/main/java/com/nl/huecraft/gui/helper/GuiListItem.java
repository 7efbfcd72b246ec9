package com.nl.huecraft.gui.helper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

/**
 * Models a GuiListItem, should be used to get an easy list of items.
 * Make sure to implement in your own classes.
 *
 */
public class GuiListItem extends Gui {

	protected String label;
	protected boolean hover;
	protected boolean selected;
	protected boolean enabled;
	protected int height = 16;
	/**
	 * ARGB colour with 0x66 alpha, drawn behind a selected item.
	 */
	protected int selectedBackgroundColor = 0x660000ff;

	/**
	 * Null means no fixed colour; when set, it replaces the selected colour as background.
	 */
	protected Integer backgroundColor = null;

	public GuiListItem(String label){
		setLabel(label);
	}

	/**
	 * Sets the label text.
	 * @param label New label text
	 */
	public void setLabel(String label){
		this.label = label;
	}

	/**
	 * Gets the label text.
	 * @return Label text
	 */
	public String getLabel(){
		return this.label;
	}

	/**
	 * Checks if this item is being hovered over.
	 * @return True when hovered over.
	 */
	public boolean isHover() {
		return hover;
	}

	/**
	 * Sets if this item is beeing hovered over.
	 * @param hover Hover state.
	 */
	public void setHover(boolean hover) {
		this.hover = hover;
	}

	/**
	 * Checks if this item is selected.
	 * @return True when selected.
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Sets if this item is selected.
	 * @param selected Selected sate.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Checks if this item is enabled.
	 * @return True if enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets if this item is enabled.
	 * @param enabled Enabled state.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Draws this list item on the screen.
	 * @param mc {@link Minecraft} instance
	 * @param xPosition X position on the screen.
	 * @param yPosition Y position on the screen.
	 * @param width Width of the item.
	 * @param height Height of the item.
	 * @param mouseX X position of the mouse.
	 * @param mouseY y position of the mouse.
	 */
	public void drawListItem(Minecraft mc, int xPosition, int yPosition, int width, int height, int mouseX, int mouseY){
		final int border = 1;
		// Hover is recomputed on every draw with half-open bounds, so two touching 16 pixel rows
		// never both count as hovered.
		setHover(mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height);
		// Draw background
		if(backgroundColor != null){
			Gui.func_73734_a(xPosition, yPosition, xPosition+width, yPosition+height, backgroundColor);
		} else if (selected) {
			Gui.func_73734_a(xPosition, yPosition, xPosition+width, yPosition+height, selectedBackgroundColor);
		}
		// Border
		if(this.enabled && hover || this.selected) {
			// Four 1 pixel strips (top, left, bottom, right) in opaque white (-1).
			Gui.func_73734_a(xPosition, yPosition, xPosition+width, yPosition+border, -1);
			Gui.func_73734_a(xPosition, yPosition, xPosition+border, yPosition + height, -1);
			Gui.func_73734_a(xPosition, yPosition + height - border, xPosition + width, yPosition + height, -1);
			Gui.func_73734_a(xPosition + width - border, yPosition, xPosition + width, yPosition + height, -1);
		}
		// Draw label
		func_73731_b(mc.field_71466_p, trim(mc, label, width - 8), xPosition + 4, yPosition + 4, 0xbbbbbb);
	}

	/**
	 * When too wide, the text is cut to leave room for "...", so the result with the dots still
	 * fits in width.
	 */
	protected String trim(Minecraft mc, String s, int width){
		if (mc.field_71466_p.func_78256_a(s) > width) {
			s = mc.field_71466_p.func_78269_a(s, width - mc.field_71466_p.func_78256_a("...")) + "...";
		}
		return s;
	}

}
