package net.minecraft.client.entity;

import net.minecraft.entity.Entity;

/**
 * Stand-in for the client player. The host sets the values that the methods return.
 */
public class EntityClientPlayerMP extends Entity {

	/** Hurt time, above 0 just after a hit. */
	public int field_70737_aN;
	public int air = 300;
	public float health = 20F;
	public boolean inWater;
	public boolean burning;

	public int func_70086_ai() {
		return air;
	}

	public float func_110143_aJ() {
		return health;
	}

	public boolean func_70090_H() {
		return inWater;
	}

	public boolean func_70027_ad() {
		return burning;
	}
}
