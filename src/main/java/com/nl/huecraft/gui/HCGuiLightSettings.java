/*
 * Shows a settings screen with two percent sliders for minimum and maximum brightness, and buttons
 * that open the light, effect and bridge selection screens or return to the calling screen.
 * HCSettings keeps brightness on a 0–254 scale. The constructor converts it to 0–1 for the
 * sliders, and func_146284_a converts a slider's value back and stores it. Each widget's id ties
 * its place in the layout to its branch in func_146284_a. func_146286_b reuses that handler, so
 * dragged sliders are saved on release.
 */
package com.nl.huecraft.gui;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.gui.helper.GuiNumberSlider;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.logger.HCLogger;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

@SuppressWarnings("unchecked")
public class HCGuiLightSettings extends GuiScreen {
	/**
	 * Screen restored by the Done button; sub-screens get this screen instead, so they return
	 * here.
	 */
	private final GuiScreen prevGuiScreen;
	protected String title = "Options";
	private GuiButton lightSet;

	/**
	 * Slider start values in 0f–1f, assigned only in the constructor.
	 */
	private float minBrightness;
	private float maxBrightness;

	public HCGuiLightSettings(GuiScreen prevGuiScreen) {
		this.prevGuiScreen = prevGuiScreen;

		// min/max brightness from range 0-254 to 0f-1f;
		minBrightness = HCSettings.getMinimalBrightness() / 254f;
		// Example: a stored 127 gives 127 / 254 = 0.5, shown as 50%.
		maxBrightness = HCSettings.getMaximalBrightness() / 254f;
	}

	@Override
	public void func_73866_w_() {
		this.title = I18n.func_135052_a("Light Settings");
		field_146292_n.add(new GuiNumberSlider(100, field_146294_l / 2 - 155, field_146295_m / 6 + 24 - 6, 150, 20, I18n.func_135052_a("Min Brightness: "), 0f, 1f, minBrightness, GuiNumberSlider.Modes.PERCENT));
		field_146292_n.add(new GuiNumberSlider(101, field_146294_l / 2 + 5, field_146295_m / 6 + 24 - 6, 150, 20, I18n.func_135052_a("Max Brightness: "), 0f, 1f, maxBrightness, GuiNumberSlider.Modes.PERCENT));
		field_146292_n.add(lightSet = new GuiButton(102, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 72 - 6, 150, 20, I18n.func_135052_a("Light Selection")));
		// Light Selection is clickable only if the bridge reported a connection when the widgets
		// were built.
		lightSet.field_146124_l = HCHueBridgeManager.getInstance().isConnected();
		field_146292_n.add(new GuiButton(103, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 72 - 6, 150, 20, I18n.func_135052_a("Effect Selection")));
		field_146292_n.add(new GuiButton(104, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 96 - 6, 150, 20, I18n.func_135052_a("Change Bridge")));
		field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 100, this.field_146295_m / 6 + 168, I18n.func_135052_a("gui.done")));
	}

	@Override
	protected void func_146284_a(GuiButton guiButton) {
		super.func_146284_a(guiButton);
		// Ids 100 and 101 are the sliders, so the casts below hold only for them.
		if (guiButton.field_146127_k == 100) {
			float minBrightness = ((GuiNumberSlider) guiButton).GetValueAsFloat();
			HCLogger.debugLog("Min Brightness changed: " + ((GuiNumberSlider) guiButton).GetValueAsFloat());
			// Example: 0.5 gives 127; the int cast truncates, so 0.999 gives 253 and only 1.0
			// reaches 254.
			HCSettings.setMinimalBrightness((int) (minBrightness * 254)); // min/max from range 0-1 to 0-254;
		} else if (guiButton.field_146127_k == 101) {
			float maxBrightness = ((GuiNumberSlider) guiButton).GetValueAsFloat();
			HCLogger.debugLog("Max Brightness changed: " + ((GuiNumberSlider) guiButton).GetValueAsFloat());
			HCSettings.setMaximalBrightness((int) (maxBrightness * 254)); // min/max from range 0-1 to 0-254;
		} else if (guiButton.field_146127_k == 102) {
			HCLogger.debugLog("Select the ligths that getting used");
			field_146297_k.func_147108_a(new HCGuiLightSelection(this));
		} else if (guiButton.field_146127_k == 103) {
			HCLogger.debugLog("Select the effect that getting used");
			field_146297_k.func_147108_a(new HCGuiEffectSelection(this));
		} else if (guiButton.field_146127_k == 104) {
			HCLogger.debugLog("Select the bridge that is getting used");
			field_146297_k.func_147108_a(new HCGuiBridgeSelection(this));
		} else if (guiButton.field_146127_k == 200) {
			field_146297_k.func_147108_a(this.prevGuiScreen);
		}
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
		super.func_146286_b(mouseX, mouseY, mouseButton);
		// For mouse button 0, each slider still flagged as dragging is passed through func_146284_a, so
		// its value is also stored here and not only on the first click.
		if (mouseButton == 0) { // left mouse button;
			for (Object button : this.field_146292_n) {
				if (GuiNumberSlider.class.isAssignableFrom(button.getClass()) && ((GuiNumberSlider) button).dragging) {
					this.func_146284_a((GuiButton) button);
				}
			}
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		// Background first, then the title centred at the top in white (16777215 is 0xFFFFFF),
		// then super draws the widgets over both.
		this.func_73732_a(this.field_146289_q, this.title, this.field_146294_l / 2, 15, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

}
