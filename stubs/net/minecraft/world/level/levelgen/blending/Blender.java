// Stand-in for Minecraft's Blender: old/new terrain blending (named in a signature).
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
