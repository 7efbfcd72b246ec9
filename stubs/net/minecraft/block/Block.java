package net.minecraft.block;

import net.minecraft.client.multiplayer.WorldClient;

/**
 * Stand-in for a Minecraft block: the sky and block light (0..15) at it, set by the host.
 */
public class Block {

	public int skyLight = 15;
	public int blockLight;

	/** The mixed brightness: sky light << 20 | block light << 4. */
	public int func_149677_c(WorldClient world, int x, int y, int z) {
		return skyLight << 20 | blockLight << 4;
	}
}
