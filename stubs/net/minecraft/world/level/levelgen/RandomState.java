// Stand-in for Minecraft's RandomState: the noise state handed to generators (unused by them here).
package net.minecraft.world.level.levelgen;

public class RandomState {
}
