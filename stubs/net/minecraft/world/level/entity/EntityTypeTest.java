// Stand-in for Minecraft's EntityTypeTest.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    /**
     * Only tryCast here; Minecraft's also declares getBaseClass.
     */
    T tryCast(B entity);
}
