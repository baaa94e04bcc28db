// Stand-in for Minecraft's EntityTypeTest: filters entities down to one type.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    T tryCast(B entity);
}
