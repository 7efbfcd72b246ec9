package com.nl.huecraft.gui.helper;

import com.philips.lighting.hue.sdk.PHAccessPoint;

import net.minecraft.client.Minecraft;

/**
 * Access point list item.
 *
 */
public class GuiListItemAccessPoint extends GuiListItem {

	private PHAccessPoint accessPoint;
	private boolean connected = false;
	private int connectedBackgroundColor = 0x6600ff00;
	private int _selectedBackgroundColor = 0x660000ff;

	public GuiListItemAccessPoint(PHAccessPoint accessPoint){
		// The label is the IP address as text, so the list sorts it character by character, not
		// numerically.
		super(accessPoint.getIpAddress());
		this.accessPoint = accessPoint;
	}

	/**
	 * Get the underlying {@link PHAccessPoint}
	 * @return Acces point for this item.
	 */
	public PHAccessPoint getAccessPoint() {
		return accessPoint;
	}

	/**
	 * Checks if  this item is connected/active.
	 * @return True if connected/active.
	 */
	public boolean isConnected() {
		return connected;
	}

	/**
	 * Set the connected/active state.
	 * @param connected True when connected.
	 */
	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	@Override
	public void drawListItem(Minecraft mc, int xPosition, int yPosition, int width, int height, int mouseX, int mouseY) {
		// Change the background color based on the list item state
		if(this.connected){
			backgroundColor = connectedBackgroundColor;
		} else {
			backgroundColor = null;
		}
		super.drawListItem(mc, xPosition, yPosition, width, height, mouseX, mouseY);
	}

}
