package com.nl.huecraft;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import bridge.HueBridge;

import com.nl.huecraft.hue.manager.HCHueBridgeManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/** The host's part in the tests: the bridge stand-in, the mod loaded by the example host, the world and the player. */
public class TestHost {

	public static final Minecraft mc = Minecraft.func_71410_x();
	public static final WorldClient world = new WorldClient();
	public static final EntityClientPlayerMP player = new EntityClientPlayerMP();
	public static HueBridge bridge;
	public static Path configFolder;

	/** A bridge stand-in with four colour lights and a white one, found by the search. */
	public static HueBridge startBridge(boolean knowsUser) throws Exception {
		HueBridge hueBridge = new HueBridge(0, "color", "color", "color", "color", "white");
		if (knowsUser) {
			hueBridge.users.add(HCSettings.getBridgeUsername());
		}
		System.setProperty("hue.bridges", hueBridge.getAddress());
		return hueBridge;
	}

	/** Starts the bridge and the mod, with the bridge's address stored or not. */
	public static void start(Path folder, boolean stored, boolean knowsUser) throws Exception {
		configFolder = folder;
		bridge = startBridge(false);
		Path file = folder.resolve(HueCraft.MODID + ".cfg");
		if (stored) {
			Files.write(file, ("general:Hue Bridge IP=" + bridge.getAddress()).getBytes());
		}
		if (knowsUser) {
			// the install's username is made and kept in its config before the mod loads it
			HCSettings.init(file.toFile());
			bridge.users.add(HCSettings.getBridgeUsername());
		}
		Main.loadMod(folder.toFile());
		if (stored && knowsUser) {
			// the light manager is the last that onBridgeConnected replaces
			waitFor(() -> !HCHueBridgeManager.getInstance().getLightManager().getAllColorLights().isEmpty());
		}
	}

	public static void joinWorld() {
		mc.field_71441_e = world;
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player));
	}

	/** The client player's living update. */
	public static void tick() {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** The lines of the mod's config file; none while it cannot be read. */
	public static List<String> configLines() {
		try {
			return Files.readAllLines(configFolder.resolve(HueCraft.MODID + ".cfg"));
		} catch (IOException e) {
			return Collections.emptyList();
		}
	}

	/** The bridge's groups: name to lights. */
	public static Map<String, String> groups(HueBridge hueBridge) {
		Map<String, String> groups = new HashMap<String, String>();
		synchronized (hueBridge) {
			for (String id : hueBridge.groups.keySet()) {
				groups.put(hueBridge.groups.getJSONObject(id).getString("name"), hueBridge.groups.getJSONObject(id).get("lights").toString());
			}
		}
		return groups;
	}

	public static JSONObject light(int id) {
		synchronized (bridge) {
			return new JSONObject(bridge.lights.getJSONObject("" + id).getJSONObject("state").toString());
		}
	}

	public static GuiButton button(GuiScreen screen, int id) {
		for (Object button : screen.field_146292_n) {
			if (((GuiButton) button).field_146127_k == id) {
				return (GuiButton) button;
			}
		}
		return null;
	}

	/** A click inside the button. */
	public static void click(GuiScreen screen, int id) {
		GuiButton button = button(screen, id);
		click(screen, button.field_146128_h + 2, button.field_146129_i + 2);
	}

	public static void click(GuiScreen screen, int x, int y) {
		screen.pressMouse(x, y);
		screen.releaseMouse(x, y);
	}

	/** Whether the screen shows the text when drawn. */
	public static boolean shows(String text) {
		mc.field_71466_p.drawn.clear();
		try {
			mc.currentScreen.func_73863_a(0, 0, 0F);
		} catch (ConcurrentModificationException e) {
			// the SDK's thread was filling a list of the screen: the next frame draws it
			return false;
		}
		return mc.field_71466_p.drawn.contains(text);
	}
}
