/*
 * Checks the island's tool rule: in a lost-island world a survival player cannot dig sand or stone
 * by hand, while leaves, flowers, grass and the mod's coconut come off bare-handed, and an iron
 * pickaxe opens stone but not sand; creative players and normal-preset worlds keep stone diggable
 * by hand. Each case places one block three above the player, equips a tool, reads the dig speed
 * and then tries to break that same block.
 */
package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.*;

import net.dorvilin.lostisland.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ToolRestrictionTest {
    /**
     * Sets the block three above the player with update flags 3, puts the tool in the main hand
     * and returns the dig speed for that block; the tests expect -1 for a refused block and 1 for
     * an allowed one.
     */
    private static float dig(ServerPlayer player, Block block, ItemStack tool) {
        BlockPos pos = player.blockPosition().above(3);
        player.level().setBlock(pos, block.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        return player.getDigSpeed(block.defaultBlockState(), pos);
    }

    /**
     * Acts on the same spot dig uses, so it targets the block placed last; true only if the game
     * reports success and the spot is now air.
     */
    private static boolean breaks(ServerPlayer player) {
        BlockPos pos = player.blockPosition().above(3);
        return player.gameMode.destroyBlock(pos) && player.level().getBlockState(pos).isAir();
    }

    @Test
    void survivalPlayersOnTheIslandNeedTheRightTool() {
        ServerPlayer player = TestGame.player(TestGame.world(true));
        ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
        assertEquals(-1.0F, dig(player, Blocks.SAND, ItemStack.EMPTY));
        assertEquals(-1.0F, dig(player, Blocks.STONE, ItemStack.EMPTY));
        assertFalse(breaks(player));
        assertTrue(player.level().getBlockState(player.blockPosition().above(3)).is(Blocks.STONE));
        // Leaves come off by hand every time; after these 200 breaks the next line expects at
        // least one dropped item within five blocks.
        for (int i = 0; i < 200; i++) assertTrue(dig(player, Blocks.JUNGLE_LEAVES, ItemStack.EMPTY) == 1.0F && breaks(player));
        assertFalse(player.level().getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(5), e -> true).isEmpty());
        assertEquals(1.0F, dig(player, Blocks.POPPY, ItemStack.EMPTY));
        assertEquals(1.0F, dig(player, Blocks.SHORT_GRASS, ItemStack.EMPTY));
        // The pickaxe opens stone but still not sand.
        assertEquals(-1.0F, dig(player, Blocks.SAND, pickaxe));
        assertEquals(1.0F, dig(player, Blocks.STONE, pickaxe));
        assertTrue(breaks(player));
        assertEquals(1.0F, dig(player, ModBlocks.COCONUT.get(), ItemStack.EMPTY));
        assertTrue(breaks(player));
    }

    @Test
    void creativePlayersAndNormalWorldsAreUnaffected() {
        ServerPlayer creative = TestGame.player(TestGame.world(true));
        creative.setGameMode(GameType.CREATIVE);
        assertEquals(1.0F, dig(creative, Blocks.STONE, ItemStack.EMPTY));
        assertTrue(breaks(creative));
        MinecraftServer normal = TestGame.world(false);
        ServerPlayer player = TestGame.player(normal);
        assertEquals(1.0F, dig(player, Blocks.STONE, ItemStack.EMPTY));
        assertTrue(breaks(player));
    }
}
