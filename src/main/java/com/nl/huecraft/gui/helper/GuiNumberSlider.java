package com.nl.huecraft.gui.helper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * Slider between min and max. A press sets the value from the mouse and starts dragging; while
 * dragging the value follows the mouse, until the mouse is released.
 */
public class GuiNumberSlider extends GuiButton {

	public static enum Modes {
		/** Shows "label" + percent of the range + "%". */
		PERCENT
	}

	public boolean dragging;

	private final String label;
	private final float min;
	private final float max;
	private float value;

	public GuiNumberSlider(int id, int xPosition, int yPosition, int width, int height, String label, float min, float max, float value, Modes mode) {
		super(id, xPosition, yPosition, width, height, label);
		this.label = label;
		this.min = min;
		this.max = max;
		setValue(value);
	}

	public float GetValueAsFloat() {
		return value;
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (super.func_146116_c(mc, mouseX, mouseY)) {
			setValueFromMouse(mouseX);
			dragging = true;
			return true;
		}
		return false;
	}

	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
		if (dragging) {
			setValueFromMouse(mouseX);
		}
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY) {
		dragging = false;
	}

	private void setValueFromMouse(int mouseX) {
		// The knob is 8 wide, so the range runs from 4 pixels in on either side.
		float position = (float) (mouseX - (field_146128_h + 4)) / (field_146120_f - 8);
		setValue(min + (max - min) * Math.min(1F, Math.max(0F, position)));
	}

	private void setValue(float value) {
		this.value = value;
		field_146126_j = label + Math.round((value - min) / (max - min) * 100) + "%";
	}
}
