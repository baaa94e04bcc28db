// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> LEAVES = tag("leaves");
    public static final TagKey<Block> FLOWERS = tag("flowers");
    public static final TagKey<Block> SMALL_FLOWERS = tag("small_flowers");
    public static final TagKey<Block> TALL_FLOWERS = tag("tall_flowers");
    public static final TagKey<Block> SAPLINGS = tag("saplings");
    public static final TagKey<Block> REPLACEABLE = tag("replaceable");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = tag("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_AXE = tag("mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = tag("mineable/shovel");
    public static final TagKey<Block> MINEABLE_WITH_HOE = tag("mineable/hoe");

    private BlockTags() {
    }

    private static TagKey<Block> tag(String name) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
    }
}
