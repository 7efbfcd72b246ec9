package net.minecraftforge.client.event;

import java.util.List;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Stand-in for Forge's screen events: Pre is cancelable, Post is not.
 */
@SuppressWarnings("rawtypes")
public class GuiScreenEvent extends Event {

	public final GuiScreen gui;

	public GuiScreenEvent(GuiScreen gui) {
		this.gui = gui;
	}

	/** Around a screen's func_73866_w_, with its button list. */
	public static class InitGuiEvent extends GuiScreenEvent {

		public final List buttonList;

		public InitGuiEvent(GuiScreen gui, List buttonList) {
			super(gui);
			this.buttonList = buttonList;
		}

		public static class Pre extends InitGuiEvent {

			public Pre(GuiScreen gui, List buttonList) {
				super(gui, buttonList);
			}

			/**
			 * Nothing here can cancel it; in Forge, canceling Pre skips the screen's button setup.
			 */
			@Override
			public boolean isCancelable() {
				return true;
			}
		}

		public static class Post extends InitGuiEvent {

			public Post(GuiScreen gui, List buttonList) {
				super(gui, buttonList);
			}
		}
	}

	/** Around a screen's func_146284_a, with the button pressed. */
	public static class ActionPerformedEvent extends GuiScreenEvent {

		public final GuiButton button;

		public ActionPerformedEvent(GuiScreen gui, GuiButton button) {
			super(gui);
			this.button = button;
		}

		public static class Pre extends ActionPerformedEvent {

			public Pre(GuiScreen gui, GuiButton button) {
				super(gui, button);
			}

			/**
			 * In Forge, canceling this Pre skips the screen's action method.
			 */
			@Override
			public boolean isCancelable() {
				return true;
			}
		}

		public static class Post extends ActionPerformedEvent {

			public Post(GuiScreen gui, GuiButton button) {
				super(gui, button);
			}
		}
	}
}
