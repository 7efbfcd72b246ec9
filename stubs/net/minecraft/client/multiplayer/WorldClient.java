package net.minecraft.client.multiplayer;

import net.minecraft.block.Block;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Stand-in for the client world: one biome, one block and the sun's brightness, all set by the host.
 */
public class WorldClient {

	/** Non-zero while a lightning bolt flashes. */
	public int field_73016_r;
	public BiomeGenBase biome = new BiomeGenBase(1);
	public Block block = new Block();
	/** 0..1 */
	public float sunBrightness = 1F;

	public BiomeGenBase func_72807_a(int x, int z) {
		return biome;
	}

	public Block func_147439_a(int x, int y, int z) {
		return block;
	}

	public float func_72971_b(float partialTicks) {
		return sunBrightness;
	}
}
