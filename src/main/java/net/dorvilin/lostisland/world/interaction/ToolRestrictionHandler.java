/*
 * Limits mining on Lost Island worlds for players outside creative mode, while coconuts and plants
 * stay free to break. Dig speed is set negative for an empty hand or for a tool of the wrong
 * category for the block's mineable tag, and a break with an empty hand is cancelled on the server
 * as well. Both checks share isPlant so their exemptions agree. World detection uses the generator
 * on the server and the client flag on the client, so the client flag must be set for client-side
 * dig speed to match. Attacks are left unrestricted there.
 */
package net.dorvilin.lostisland.world.interaction;

import net.dorvilin.lostisland.content.block.resource.CoconutBlock;
import net.dorvilin.lostisland.util.LostIslandWorlds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public final class ToolRestrictionHandler {

    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        // Only restrict while on the Lost Island
        if (!LostIslandWorlds.isLostIsland(player.level())) return;
        if (player.isCreative()) return;

        BlockState state = event.getState();
        ItemStack tool = player.getMainHandItem();

        // Coconuts are exempt
        if (state.getBlock() instanceof CoconutBlock) return;

        // Allow vegetation and plants
        if (isPlant(state)) return;

        // Block all mining with empty hand
        if (tool.isEmpty()) {
            event.setNewSpeed(-1.0f);
            return;
        }

        // Tags: block mining tools with the wrong category
        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE) && !tool.is(ItemTags.PICKAXES)) {
            event.setNewSpeed(-1.0f);
            return;
        }
        if (state.is(BlockTags.MINEABLE_WITH_AXE) && !tool.is(ItemTags.AXES)) {
            event.setNewSpeed(-1.0f);
            return;
        }
        if (state.is(BlockTags.MINEABLE_WITH_SHOVEL) && !tool.is(ItemTags.SHOVELS)) {
            event.setNewSpeed(-1.0f);
            return;
        }
        if (state.is(BlockTags.MINEABLE_WITH_HOE) && !tool.is(ItemTags.HOES)) {
            event.setNewSpeed(-1.0f);
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!LostIslandWorlds.isLostIsland(level)) return;

        Player player = event.getPlayer();
        if (player.isCreative()) return;

        // Coconuts and plants are exempt, as in the dig speed
        if (event.getState().getBlock() instanceof CoconutBlock || isPlant(event.getState())) return;

        ItemStack held = player.getMainHandItem();
        // Only an empty hand is refused at break time; wrong-tool cases rely on the dig speed
        // alone.
        if (!held.isEmpty()) return;

        event.setCanceled(true);
    }

    private static boolean isPlant(BlockState state) {
        // REPLACEABLE covers many blocks on its own, so anything in that tag is treated as a plant
        // too.
        return state.is(BlockTags.FLOWERS) || state.is(BlockTags.SMALL_FLOWERS)
                || state.is(BlockTags.TALL_FLOWERS) || state.is(BlockTags.SAPLINGS)
                || state.is(BlockTags.LEAVES) || state.is(Blocks.SHORT_GRASS)
                || state.is(Blocks.TALL_GRASS) || state.is(Blocks.FERN)
                || state.is(Blocks.LARGE_FERN) || state.is(Blocks.DEAD_BUSH)
                || state.is(Blocks.MOSS_CARPET) || state.is(BlockTags.REPLACEABLE);
    }

    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
        // Clearing the cancel flag undoes a cancel set by any handler that ran before this one, so
        // attacks on the island always go ahead.
        Player player = event.getEntity();
        // Must be on Lost Island
        if (!LostIslandWorlds.isLostIsland(player.level())) return;

        // Allow all player attacks on all entities
        event.setCanceled(false);
    }
}
