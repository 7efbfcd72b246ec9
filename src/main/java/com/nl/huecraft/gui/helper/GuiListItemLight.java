/*
 * Wraps a Hue light as a list entry whose selection is mirrored on the physical light: selecting
 * starts its select alert through the bridge's light manager, and deselecting clears it.
 */
package com.nl.huecraft.gui.helper;

import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.hue.manager.HCHueLightManager;
import com.philips.lighting.model.PHLight;
import com.philips.lighting.model.PHLightState;

/**
 * Light list item.
 *
 */
public class GuiListItemLight extends GuiListItem {

	private PHLight light;

	public GuiListItemLight(PHLight light) {
		// One-character ids get a leading zero, so "3" becomes "03: name" and sorts before "12".
		super((light.getIdentifier().length() == 1 ? "0" : "") + light.getIdentifier() + ": " + light.getName());
		this.light = light;
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		HCHueLightManager lightManager = HCHueBridgeManager.getInstance().getLightManager();
		if (selected) {
			PHLightState state = new PHLightState();
			state.setAlertMode(PHLight.PHLightAlertMode.ALERT_LSELECT);
			lightManager.updateLight(light.getIdentifier(), state);
		} else {
			PHLightState state = new PHLightState();
			state.setAlertMode(PHLight.PHLightAlertMode.ALERT_NONE);
			lightManager.updateLight(light.getIdentifier(), state);
		}
	}

	/**
	 * Get the ID of the light.
	 * @return ID of the light.
	 */
	public int getLightId() {
		// Integer.parseInt throws NumberFormatException on a non-numeric identifier.
		return Integer.parseInt(light.getIdentifier());
	}

	public int getRGBAColor(){
    	return 0x660000ff;
    }

}
