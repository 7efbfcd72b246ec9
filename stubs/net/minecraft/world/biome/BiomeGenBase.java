package net.minecraft.world.biome;

/**
 * Stand-in for a Minecraft biome: its id.
 */
public class BiomeGenBase {

	public final int field_76756_M;

	public BiomeGenBase(int id) {
		field_76756_M = id;
	}
}
