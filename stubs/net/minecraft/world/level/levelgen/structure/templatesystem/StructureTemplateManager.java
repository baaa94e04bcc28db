// Stand-in for Minecraft's StructureTemplateManager: structure templates (named in a signature).
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplateManager {
}
