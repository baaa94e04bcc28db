package net.dorvilin.lostisland.world.interaction;

import net.dorvilin.lostisland.content.item.OxygenTankItem;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Refills an oxygen tank used while aimed at water, FILL_PER_WATER a click up to MAX_OXYGEN.
 */
public class OxygenTankFillHandler {
    /**
     * How far the player's look is followed to find water, in blocks.
     */
    private static final double REACH = 5.0;

    /**
     * Runs on both sides; both cancel, so client and server agree the tank was not put on.
     */
    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        if (!(stack.getItem() instanceof OxygenTankItem)) return;

        Player player = event.getEntity();
        Level level = event.getLevel();
        Vec3 eye = player.getEyePosition();
        // Only source blocks count as water to fill from, as with a bucket.
        BlockHitResult hit = level.clip(new ClipContext(eye, eye.add(player.getLookAngle().scale(REACH)),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.SOURCE_ONLY, player));
        // Aimed anywhere else, the tank is used as usual, which puts it on.
        if (hit.getType() != HitResult.Type.BLOCK) return;
        // Checked on the hit cell itself, so a waterlogged block struck by its outline counts too.
        if (!level.getFluidState(hit.getBlockPos()).is(FluidTags.WATER)) return;

        // A click at water never puts the tank on, whether it fills or not.
        event.setCanceled(true);
        if (OxygenTankItem.isFull(stack)) {
            // FAIL reports the click as refused; nothing changes on either side.
            event.setCancellationResult(InteractionResult.FAIL);
            return;
        }

        // Only the server writes oxygen and plays the sound; the client just reports success, so
        // the hand swings.
        if (!level.isClientSide()) {
            // setOxygen clamps, so a fill past MAX_OXYGEN stops at it.
            OxygenTankItem.setOxygen(stack, OxygenTankItem.getOxygen(stack) + OxygenTankItem.FILL_PER_WATER);
            level.playSound(null, player.blockPosition(), SoundEvents.BUCKET_FILL, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        event.setCancellationResult(InteractionResult.SUCCESS);
    }
}
