/*
 * Estimates the light level at the player's block position on a 0–15 scale. It reads the block's
 * packed brightness value, splits it into block and sky parts, scales the sky part by a world
 * factor and adds the two. getLightLevel drives the other methods. getBlockLightLevel and
 * getSkyLightLevel each look up the block and its brightness on their own, so one getLightLevel
 * call reads the same block twice.
 */
package com.nl.huecraft.helper;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;

public class LightLevelHelper {
    
    public static int getLightLevel(EntityClientPlayerMP thePlayer) {
        
        int MAX_LIGHT_LEVEL = 15;
        
        int blockLightLevel = LightLevelHelper.getBlockLightLevel(thePlayer);
        int skyLightBrightnessLevel = LightLevelHelper.getSkyLightBrightnessLevel(thePlayer);
        
        // Combined light level, capped at the maximum.
        if ((blockLightLevel + skyLightBrightnessLevel) >= MAX_LIGHT_LEVEL) {
            // Example: block light 10 plus scaled sky light 8 gives 18, which is at least 15, so
            // 15 is returned; 6 plus 4 returns 10.
            return MAX_LIGHT_LEVEL;
        } else {
            return (blockLightLevel + skyLightBrightnessLevel);
        }
    }
    
    public static int getBlockLightLevel(EntityClientPlayerMP thePlayer) {
        // Coordinates are floored rather than cast so negative positions land in the right block:
        // -0.5 floors to -1, while a plain cast would give 0.
        int posX = (int) Math.floor(thePlayer.field_70165_t);
        int posY = (int) Math.floor(thePlayer.field_70163_u);
        int posZ = (int) Math.floor(thePlayer.field_70161_v);
        
        // Get details for the block the player is inside.
        Block block = Minecraft.func_71410_x().field_71441_e.func_147439_a(posX, posY, posZ);
        int mixedBrightnessForBlock = block.func_149677_c(Minecraft.func_71410_x().field_71441_e, posX, posY, posZ);
        // The low 16 bits hold the block part; e.g. a packed value of 0x00F000F0 masks to 0xF0 =
        // 240, and 240 / 16 gives level 15.
        int blocklight = mixedBrightnessForBlock & 0xFFFF;
        return blocklight / 16;
    }
    
    public static int getSkyLightLevel(EntityClientPlayerMP thePlayer) {
        int posX = (int) Math.floor(thePlayer.field_70165_t);
        int posY = (int) Math.floor(thePlayer.field_70163_u);
        int posZ = (int) Math.floor(thePlayer.field_70161_v);
        
        // Get details for the block the player is inside.
        Block block = Minecraft.func_71410_x().field_71441_e.func_147439_a(posX, posY, posZ);
        int mixedBrightnessForBlock = block.func_149677_c(Minecraft.func_71410_x().field_71441_e, posX, posY, posZ);
        // The high bits hold the sky part; 0x00F000F0 shifted right by 16 gives 0xF0 = 240, which
        // becomes level 15 after the division below.
        int skylight = mixedBrightnessForBlock >> 16;
        return skylight / 16;
    }
    
    public static int getSkyLightBrightnessLevel(EntityClientPlayerMP thePlayer) {
        // Sky light level scaled by the current world brightness.
        int skyLightLevel = LightLevelHelper.getSkyLightLevel(thePlayer);
        float skyBrightness = Minecraft.func_71410_x().field_71441_e.func_72971_b(1.0F);
        // The float product is floored, so sky level 15 with a factor of 0.55 gives 8.25 and
        // returns 8; a factor of 0 yields 0.
        return (int) Math.floor((skyLightLevel * skyBrightness));
    }
}
