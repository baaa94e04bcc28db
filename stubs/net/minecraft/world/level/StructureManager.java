// Stand-in for Minecraft's StructureManager: structure look-ups during generation (named in a signature).
package net.minecraft.world.level;

public class StructureManager {
}
