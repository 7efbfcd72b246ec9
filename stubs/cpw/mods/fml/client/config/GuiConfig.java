package cpw.mods.fml.client.config;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Stand-in for FML's config screen: it lists its elements as "name: value". A user changes an
 * element with set; Done posts OnConfigChangedEvent for the mod when a value changed, then shows
 * the parent screen.
 */
@SuppressWarnings("unchecked")
public class GuiConfig extends GuiScreen {

	public static final int DONE = 2000;

	public final GuiScreen parentScreen;
	public final List<IConfigElement> configElements;
	public final String modID;
	public final String title;
	private final List<Object> openedValues = new ArrayList<Object>();

	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
			boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
		this.parentScreen = parentScreen;
		this.configElements = configElements;
		this.modID = modID;
		this.title = title;
		for (IConfigElement element : configElements) {
			openedValues.add(element.get());
		}
	}

	@Override
	public void func_73866_w_() {
		// Only Done is added; FML's config screen also has buttons that undo all changes and reset
		// to defaults.
		field_146292_n.add(new GuiButton(DONE, field_146294_l / 2 - 100, field_146295_m - 29, "Done"));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73732_a(field_146289_q, title, field_146294_l / 2, 8, 16777215);
		for (IConfigElement element : configElements) {
			func_73731_b(field_146289_q, element.getName() + ": " + element.get(), 10, 30, 16777215);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == DONE) {
			for (int i = 0; i < configElements.size(); i++) {
				if (!configElements.get(i).get().equals(openedValues.get(i))) {
					// Only OnConfigChangedEvent is posted; FML then also posts
					// PostConfigChangedEvent unless the first event was denied.
					FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
					break;
				}
			}
			field_146297_k.func_147108_a(parentScreen);
		}
	}
}
