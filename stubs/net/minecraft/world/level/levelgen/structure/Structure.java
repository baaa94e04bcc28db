// Stand-in for Minecraft's Structure: a structure type (named in a signature).
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
