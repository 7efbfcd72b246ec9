package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Stand-in for Minecraft's screen. pressMouse and releaseMouse are the host's mouse entry points.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class GuiScreen extends Gui {

	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	public List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;
	private GuiButton selectedButton;

	/** Sets the screen up at the given size, with Forge's InitGuiEvent around func_73866_w_. */
	public void open(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Pre(this, field_146292_n));
		func_73866_w_();
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
	}

	public void func_73866_w_() {
	}

	/** Draws the buttons. */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (Object button : new ArrayList(field_146292_n)) {
			((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
		}
	}

	public void func_146276_q_() {
	}

	protected void func_146284_a(GuiButton button) {
	}

	public void func_146274_d() {
	}

	protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
	}

	/** A key typed: Escape (key code 1) closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) {
		if (keyCode == 1) {
			field_146297_k.func_147108_a(null);
		}
	}

	/** The screen is closed. */
	public void func_146281_b() {
	}

	/** The host's keyboard: a key typed while the screen is shown. */
	public void pressKey(char typedChar, int keyCode) {
		func_73869_a(typedChar, keyCode);
	}

	/** A left click: the frame under the mouse is drawn, then the button pressed acts. */
	public void pressMouse(int mouseX, int mouseY) {
		func_73863_a(mouseX, mouseY, 0F);
		for (Object object : new ArrayList(field_146292_n)) {
			GuiButton button = (GuiButton) object;
			if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
				selectedButton = button;
				MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Pre(this, button));
				func_146284_a(button);
				MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Post(this, button));
				return;
			}
		}
	}

	/** The left button released: func_146286_b first, then the button pressed last. */
	public void releaseMouse(int mouseX, int mouseY) {
		func_146286_b(mouseX, mouseY, 0);
		if (selectedButton != null) {
			selectedButton.func_146118_a(mouseX, mouseY);
			selectedButton = null;
		}
	}
}
