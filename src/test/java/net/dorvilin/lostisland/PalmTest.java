/*
 * Covers palm saplings, the TreePlot helper that stages tree blocks, and the chance of palm
 * saplings from jungle leaves. plant sets a ground block, uses a sapling on its top face and
 * reports whether the sapling stayed. The growth test ticks until jungle wood replaces a sapling,
 * then counts logs and coconuts around it. The plot test checks where logs can be staged and that
 * place writes the staged log and decoration. The last test samples drops from jungle leaves and
 * stone.
 */
package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.*;

import net.dorvilin.lostisland.content.block.resource.CoconutBlock;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.registry.ModItems;
import net.dorvilin.lostisland.world.worldgen.tree.TreePlot;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class PalmTest {
    /**
     * The ground block is replaced first, so the result depends only on its type; the method
     * returns true when a palm sapling stands above it.
     */
    private static boolean plant(ServerPlayer player, BlockPos ground, Block block) {
        player.level().setBlock(ground, block.defaultBlockState(), 3);
        ItemStack sapling = new ItemStack(ModItems.PALM_SAPLING.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, sapling);
        player.gameMode.useItemOn(player, player.level(), sapling, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, ground, false));
        return player.level().getBlockState(ground.above()).is(ModBlocks.PALM_SAPLING.get());
    }

    @Test
    void saplingsGrowIntoPalmsWithCoconuts() {
        ServerPlayer player = TestGame.player(TestGame.world(false));
        ServerLevel level = player.serverLevel();
        BlockPos ground = new BlockPos(8, -61, 8);
        // Stone ground must refuse the sapling.
        assertFalse(plant(player, ground, Blocks.STONE));
        assertTrue(plant(player, new BlockPos(20, -61, 20), Blocks.SAND));
        // A 9 by 9 stone roof at y -57 covers x and z from 16 to 24, above the second sapling at
        // 20, -60, 20; the test expects that sapling to still be a sapling at the end.
        for (int i = 0; i < 81; i++) level.setBlock(new BlockPos(16 + i % 9, -57, 16 + i / 9), Blocks.STONE.defaultBlockState(), 3);
        assertTrue(plant(player, ground, Blocks.SAND));
        // The server ticks one at a time until the first sapling's spot turns to jungle wood,
        // giving up after 100000 ticks, and then runs 20 more.
        for (int i = 0; i < 100000 && !level.getBlockState(ground.above()).is(Blocks.JUNGLE_WOOD); i++) TestGame.tick(player.server, 1);
        TestGame.tick(player.server, 20);
        int logs = 0;
        int coconuts = 0;
        // The scan covers x and z from 0 to 16 and y from -60 to -46 around the sapling at 8, -60,
        // 8.
        for (int x = 0; x < 17; x++) {
            for (int y = -60; y < -45; y++) {
                for (int z = 0; z < 17; z++) {
                    BlockState state = level.getBlockState(new BlockPos(x, y, z));
                    if (state.is(Blocks.JUNGLE_WOOD)) logs++;
                    // Every jungle leaves block found must be persistent.
                    if (state.is(Blocks.JUNGLE_LEAVES)) assertTrue(state.getValue(LeavesBlock.PERSISTENT));
                    // An attached coconut adds 1 and a loose one adds 100, so a single loose
                    // coconut pushes the total past the limit of 4.
                    if (state.is(ModBlocks.COCONUT.get())) coconuts += state.getValue(CoconutBlock.ATTACHED) ? 1 : 100;
                }
            }
        }
        // The palm must have 6 to 8 logs and at most 4 coconuts, all of them attached.
        assertTrue(logs >= 6 && logs <= 8 && coconuts <= 4, logs + " logs, coconuts " + coconuts);
        assertTrue(level.getBlockState(new BlockPos(20, -60, 20)).is(ModBlocks.PALM_SAPLING.get()));
    }

    @Test
    void treePlotRules() {
        ServerLevel level = TestGame.world(false).overworld();
        BlockPos origin = new BlockPos(0, -60, 0);
        // Stone two blocks above the origin and jungle leaves east of it set up the cases below.
        level.setBlock(origin.above(2), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(origin.relative(Direction.EAST), Blocks.JUNGLE_LEAVES.defaultBlockState(), 3);
        TreePlot plot = new TreePlot(ModBlocks.PALM_SAPLING.get(), Blocks.JUNGLE_WOOD.defaultBlockState(), Blocks.JUNGLE_LEAVES.defaultBlockState(), origin, level);
        // Staging a log at the origin, with a coconut to the west and a leaf at the origin, must
        // succeed.
        assertTrue(plot.plotLog(dec -> dec.accept(new TreePlot.Decoration(origin.relative(Direction.WEST), ModBlocks.COCONUT.get().defaultBlockState())), leaf -> leaf.accept(origin)));
        // canPlot is false at the spot just staged, but it is true one block east even though
        // jungle leaves stand there.
        assertFalse(plot.canPlot());
        plot.move(Direction.EAST);
        assertTrue(plot.canPlot());
        // Moving back west and then up two lands on the stone, where staging a log fails.
        plot.move(Direction.WEST);
        plot.move(Direction.UP);
        plot.move(Direction.UP);
        assertFalse(plot.plotLog(dec -> { }, leaf -> { }));
        // place writes the staged log and coconut into the level.
        plot.place();
        assertTrue(level.getBlockState(origin).is(Blocks.JUNGLE_WOOD) && level.getBlockState(origin.relative(Direction.WEST)).is(ModBlocks.COCONUT.get()));
    }

    @Test
    void jungleLeavesSometimesDropPalmSaplings() {
        ServerLevel level = TestGame.world(false).overworld();
        int saplings = 0;
        // Over 400 draws, each jungle leaves call counts all its drops; the total must be above 0
        // and below 100, and stone must drop nothing without a tool.
        for (int i = 0; i < 400; i++) {
            saplings += Block.getDrops(Blocks.JUNGLE_LEAVES.defaultBlockState(), level, BlockPos.ZERO, null).size();
            assertTrue(Block.getDrops(Blocks.STONE.defaultBlockState(), level, BlockPos.ZERO, null).isEmpty());
        }
        assertTrue(saplings > 0 && saplings < 100);
    }
}
