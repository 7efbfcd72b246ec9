package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/**
 * Stand-in for FML's mod gui factory: the host builds mainConfigGuiClass() with its
 * (GuiScreen parent) constructor.
 */
public interface IModGuiFactory {

	void initialize(Minecraft minecraftInstance);

	Class<? extends GuiScreen> mainConfigGuiClass();
}
