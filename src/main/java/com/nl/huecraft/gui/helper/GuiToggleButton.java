package com.nl.huecraft.gui.helper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * Toggle button
 *
 */
public class GuiToggleButton extends GuiButton {

	/** Type of a toggle button available. **/
	public static enum Type {
		/**
		 * getStateText returns trueText for true, e.g. "ON".
		 */
		ON_OFF("ON", "OFF");

		private final String trueText;
		private final String falseText;

		private Type(String trueText, String falseText) {
			this.trueText = trueText;
			this.falseText = falseText;
		}

		public String getStateText(boolean state){
			return state ? trueText : falseText;
		}
	}

	private Type type;
	private String label;
	private boolean state;

	public GuiToggleButton(int id, int xPosition, int yPosition, int width, int height, String label, Type type, boolean state) {
		super(id, xPosition, yPosition, width, height, label);
		this.type = type;
		this.label = label;
		this.state = state;
		// The shown text is "label: ON" or "label: OFF", and the plain label is kept separately to
		// rebuild it.
		this.field_146126_j = label + ": " + type.getStateText(state);
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		// The state flips only when super reports a press, and the text is updated at the same
		// moment.
		boolean mousePressed = super.func_146116_c(mc, mouseX, mouseY);
		if(mousePressed){
			state = !state;
			this.field_146126_j = label + ": " + type.getStateText(state);
		}
		return mousePressed;
	}

	/**
	 * Get the label of this button.
	 * @return button label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Get the state of the button.
	 * @return True when enabled/on.
	 */
	public boolean isState() {
		return state;
	}

	/**
	 * Set the button state.
	 * @param state True when enabled/on.
	 */
	public void setState(boolean state) {
		this.state = state;
		this.field_146126_j = label + ": " + type.getStateText(state);
	}

}
