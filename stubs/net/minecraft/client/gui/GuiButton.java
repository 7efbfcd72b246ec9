package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for Minecraft's button.
 */
public class GuiButton extends Gui {

	public int field_146127_k;
	public int field_146128_h;
	public int field_146129_i;
	public int field_146120_f;
	public int field_146121_g;
	public String field_146126_j;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;

	public GuiButton(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = text;
	}

	/** Pressed: enabled, visible and the mouse inside. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
				&& mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}

	/** Released. */
	public void func_146118_a(int mouseX, int mouseY) {
	}

	/** Dragged. */
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
	}

	/** Draws the button. */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		// Draws only the label, in colour 0, with no texture or hover state, unlike Minecraft's
		// button.
		if (field_146125_m) {
			func_146119_b(mc, mouseX, mouseY);
			func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i, 0);
		}
	}
}
