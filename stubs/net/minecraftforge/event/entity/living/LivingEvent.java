package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.Entity;

/**
 * Stand-in for Forge's living entity events.
 */
public class LivingEvent extends Event {

	public final Entity entityLiving;

	public LivingEvent(Entity entityLiving) {
		this.entityLiving = entityLiving;
	}

	/** Posted on every update of a living entity. */
	public static class LivingUpdateEvent extends LivingEvent {

		public LivingUpdateEvent(Entity entityLiving) {
			super(entityLiving);
		}
	}
}
