// Stand-in for Minecraft's Blocks: the vanilla blocks named, with their tags.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
    /**
     * Sand and jungle wood are plain Blocks here, so sand never falls and the wood has no axis,
     * unlike in Minecraft.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block SAND = register("sand", new Block(Properties.of().strength(0.5F)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noCollission().replaceable().strength(100.0F)));
    public static final Block JUNGLE_WOOD = register("jungle_wood", new Block(Properties.of().strength(2.0F)));
    public static final Block JUNGLE_LEAVES = register("jungle_leaves", new LeavesBlock(Properties.of().strength(0.2F).noOcclusion()));
    public static final Block SHORT_GRASS = register("short_grass", plant(true));
    /**
     * Tall grass and large fern are single blocks here, whereas in Minecraft they are two blocks
     * tall.
     */
    public static final Block TALL_GRASS = register("tall_grass", plant(true));
    public static final Block FERN = register("fern", plant(true));
    public static final Block LARGE_FERN = register("large_fern", plant(true));
    public static final Block DEAD_BUSH = register("dead_bush", plant(true));
    public static final Block POPPY = register("poppy", plant(false));
    public static final Block MOSS_CARPET = register("moss_carpet", new Block(Properties.of().strength(0.1F).noOcclusion()));
    public static final Block SEAGRASS = register("seagrass", new LiquidBlock(Fluids.WATER, Properties.of().noCollission().replaceable().instabreak()));
    public static final Block KELP = register("kelp", new LiquidBlock(Fluids.WATER, Properties.of().noCollission().instabreak()));
    public static final Block DECORATED_POT = register("decorated_pot", new Block(Properties.of().noOcclusion()));

    static {
        // Block tags are fixed in code here, whereas Minecraft loads them from data packs.
        tag(BlockTags.LEAVES, JUNGLE_LEAVES);
        tag(BlockTags.MINEABLE_WITH_HOE, JUNGLE_LEAVES, MOSS_CARPET);
        tag(BlockTags.SMALL_FLOWERS, POPPY);
        tag(BlockTags.FLOWERS, POPPY);
        tag(BlockTags.REPLACEABLE, AIR, WATER, SHORT_GRASS, TALL_GRASS, FERN, LARGE_FERN, DEAD_BUSH, SEAGRASS);
        tag(BlockTags.MINEABLE_WITH_PICKAXE, STONE);
        tag(BlockTags.MINEABLE_WITH_AXE, JUNGLE_WOOD);
        tag(BlockTags.MINEABLE_WITH_SHOVEL, GRASS_BLOCK, DIRT, SAND);
    }

    private Blocks() {
    }

    private static Block plant(boolean replaceable) {
        Properties properties = Properties.of().noCollission().instabreak();
        return new Block(replaceable ? properties.replaceable() : properties);
    }

    private static void tag(TagKey<Block> tag, Block... blocks) {
        for (Block block : blocks) block.tags.add(tag);
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
