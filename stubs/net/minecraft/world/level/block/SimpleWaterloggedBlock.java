// Stand-in for Minecraft's SimpleWaterloggedBlock.
package net.minecraft.world.level.block;

/**
 * Empty here, unlike Minecraft's, which adds default fluid pickup and placement methods.
 */
public interface SimpleWaterloggedBlock {
}
