/*
 * Lets a player crack a coconut by left-clicking a hard block with one in the main hand. On the
 * server it checks the held item, a cooldown and the block's hardness, then spends one coconut,
 * gives a cracked coconut, plays a sound with slightly varied pitch, sprays shell particles at the
 * block and cancels the click so no mining starts.
 */
package net.dorvilin.lostisland.world.interaction;

import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.registry.ModItems;
import net.dorvilin.lostisland.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class CoconutCrackHandler {

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // The server alone changes the inventory, so the client side stops here.
        if (event.getLevel().isClientSide()) return;

        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        ItemStack held = event.getItemStack();
        if (!held.is(ModBlocks.COCONUT.get().asItem())) return;

        // The cooldown added below blocks repeat cracks during those 10 ticks.
        if (event.getEntity().getCooldowns().isOnCooldown(held.getItem())) return;

        BlockPos pos = event.getPos();
        BlockState state = event.getLevel().getBlockState(pos);
        float hardness = state.getDestroySpeed(event.getLevel(), pos);
        // Soft blocks such as dirt or leaves are too weak; unbreakable blocks like bedrock report
        // -1 and are rejected too.
        if (hardness < 1.0f) return;

        event.getEntity().getCooldowns().addCooldown(ModBlocks.COCONUT.get().asItem(), 10);

        held.shrink(1);

        ItemStack crackedCoconut = new ItemStack(ModItems.CRACKED_COCONUT.get());
        // When the last coconut is used, the cracked one takes over the now empty hand slot.
        if (held.isEmpty()) {
            event.getEntity().setItemInHand(event.getHand(), crackedCoconut);
        } else {
            // add returns false when the inventory has no room, and then the cracked coconut is
            // dropped at the player.
            if (!event.getEntity().getInventory().add(crackedCoconut)) {
                event.getEntity().drop(crackedCoconut, false);
            }
        }

        // A null player sends the sound to everyone nearby, the clicker included; pitch is 0.9
        // plus up to 0.2, so it lies between 0.9 and 1.1.
        event.getLevel().playSound(
            null,
            event.getEntity().blockPosition(),
            ModSounds.COCONUT_CRACK.get(),
            SoundSource.PLAYERS,
            1.0f,
            0.9f + event.getLevel().getRandom().nextFloat() * 0.2f
        );

        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // Sixteen shell particles spread up to 0.25 blocks around the block's centre, with
            // speed 0.15.
            serverLevel.sendParticles(
                new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(ModItems.COCONUT_SHELL.get())),
                pos.getX() + 0.5,
                pos.getY() + 0.5,
                pos.getZ() + 0.5,
                16,
                0.25,
                0.25,
                0.25,
                0.15
            );
        }

        // Cancelling stops the normal left-click, so the block is not mined.
        event.setCanceled(true);
    }
}
