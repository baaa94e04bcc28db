/*
 * Declares the block register and three block entries, each built lazily by its supplier when the
 * register fires; items and the block entity type read these holders with get() during their own
 * registration.
 */
package net.dorvilin.lostisland.registry;

import net.dorvilin.lostisland.content.block.plant.PalmSaplingBlock;
import net.dorvilin.lostisland.content.block.resource.CoconutBlock;
import net.dorvilin.lostisland.content.block.resource.DeadHumanBlock;
import net.dorvilin.lostisland.world.worldgen.tree.PalmSaplingGenerator;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    private ModBlocks() {
    }

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "lostisland");

    public static final DeferredHolder<Block, CoconutBlock> COCONUT = BLOCKS.register("coconut",
        () -> new CoconutBlock(CoconutBlock.defaultProperties()));

    /**
     * randomTicks lets the sapling receive random ticks; noCollission and noOcclusion let entities
     * walk through it and keep neighbouring faces rendered, and instabreak breaks it in one hit.
     */
    public static final DeferredHolder<Block, PalmSaplingBlock> PALM_SAPLING = BLOCKS.register("palm_sapling",
        () -> new PalmSaplingBlock(new PalmSaplingGenerator(), BlockBehaviour.Properties.of()
            .noCollission()
            .randomTicks()
            .instabreak()
            .noOcclusion()));

    /**
     * Destroy time 1.5 and explosion resistance 3.0; like the sapling, it is passable and
     * non-occluding.
     */
    public static final DeferredHolder<Block, DeadHumanBlock> DEAD_HUMAN =
        BLOCKS.register("dead_human",
            () -> new DeadHumanBlock(BlockBehaviour.Properties.of().strength(1.5F, 3.0F).noOcclusion().noCollission()));
}
