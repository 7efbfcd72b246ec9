package net.minecraft.client.main;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.nl.huecraft.HueCraft;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Example host, a stand-in for the Minecraft client with Forge: it loads the mod with its config in
 * the folder given (default "run"), lets a player join a world and runs the game loop. The player
 * walks east a block a second, through plains and desert that take turns every 10 blocks.
 */
public class Main {

	/** Sets the mod's @SidedProxy field to the client side, then runs preInit and load. */
	public static HueCraft loadMod(File configFolder) throws Exception {
		for (Field field : HueCraft.class.getFields()) {
			if (field.isAnnotationPresent(SidedProxy.class)) {
				field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
			}
		}
		HueCraft mod = new HueCraft();
		mod.preInit(new FMLPreInitializationEvent(new File(configFolder, HueCraft.MODID + ".cfg")));
		mod.load(new FMLInitializationEvent());
		return mod;
	}

	/** Shows the mod's config screen, as the mod list does, through @Mod(guiFactory). */
	public static GuiScreen openConfigScreen(GuiScreen parent) throws Exception {
		IModGuiFactory factory = (IModGuiFactory) Class.forName(HueCraft.class.getAnnotation(Mod.class).guiFactory()).newInstance();
		factory.initialize(Minecraft.func_71410_x());
		GuiScreen screen = factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(parent);
		Minecraft.func_71410_x().func_147108_a(screen);
		return screen;
	}

	public static void main(String[] args) throws Exception {
		loadMod(new File(args.length > 0 ? args[0] : "run"));
		BiomeGenBase plains = new BiomeGenBase(1);
		BiomeGenBase desert = new BiomeGenBase(2);
		WorldClient world = new WorldClient();
		EntityClientPlayerMP player = new EntityClientPlayerMP();
		Minecraft.func_71410_x().field_71441_e = world;
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player));
		List<String> hud = new ArrayList<String>();
		while (true) {
			player.field_70165_t += 0.05;
			world.biome = (int) player.field_70165_t / 10 % 2 == 0 ? plains : desert;
			MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
			RenderGameOverlayEvent.Text text = new RenderGameOverlayEvent.Text();
			MinecraftForge.EVENT_BUS.post(text);
			if (!text.left.equals(hud)) {
				hud = text.left;
				for (String line : hud) {
					System.out.println("HUD: " + line);
				}
			}
			Thread.sleep(50);
		}
	}
}
