/*
 * A falling coconut that runs its own gravity and drag each tick instead of vanilla gravity. It
 * moves with collision on both sides, while only the server resolves outcomes. On the server, the
 * first non-creative living entity inside its bounding box takes coconut damage and hears a bonk
 * sound. The coconut then drops the drops of its stored block state and is removed. If it reaches
 * the ground without hitting anything, it places that block state where it lands, or drops it when
 * the spot cannot be replaced.
 */
package net.dorvilin.lostisland.content.entity.coconut;

import net.dorvilin.lostisland.content.block.resource.CoconutBlock;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.registry.ModDamageTypes;
import net.dorvilin.lostisland.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CoconutEntity extends Entity {

    private static final double GRAVITY = 0.04;
    private static final double DRAG = 0.98;

    /**
     * When true, land() removes the entity without placing or dropping anything. The flag is
     * written to and read from save data.
     */
    private boolean hitEntity = false;

    /**
     * Placed on landing and used for loot. It defaults to the coconut block with ATTACHED false,
     * and setCoconutState can replace it.
     */
    private BlockState coconutState =
        ModBlocks.COCONUT.get()
            .defaultBlockState()
            .setValue(CoconutBlock.ATTACHED, false);

    public CoconutEntity(EntityType<? extends CoconutEntity> type, Level level) {
        super(type, level);
        // Vanilla gravity is switched off so that tick() applies GRAVITY and DRAG on its own.
        // Starting from rest, y motion becomes (0 - 0.04) * 0.98 = -0.0392, then (-0.0392 - 0.04)
        // * 0.98 = -0.077616.
        this.setNoGravity(true);
    }

    public void setCoconutState(BlockState state) {
        this.coconutState = state;
    }

    @Override
    public void tick() {
        super.tick();

        // --- Gravity + drag ---
        Vec3 motion = this.getDeltaMovement();
        motion = motion.add(0.0, -GRAVITY, 0.0);
        motion = motion.multiply(DRAG, DRAG, DRAG);
        this.setDeltaMovement(motion);

        // --- Move with collision ---
        this.move(MoverType.SELF, motion);

        // Client only needs movement + visuals
        if (this.level().isClientSide) return;

        AABB box = this.getBoundingBox();

        // --- Entity collisions ---
        for (LivingEntity living : this.level().getEntitiesOfClass(
            LivingEntity.class,
            box
        )) {
            // Creative players are passed over, so a coconut can fall through them and keep going.
            if (living instanceof Player p && p.isCreative()) continue;

            living.hurt(
                living.damageSources().source(ModDamageTypes.COCONUT),
                6.0F
            );
            level().playSound(
                null,
                living.blockPosition(),
                ModSounds.COCONUT_BONK.get(),
                SoundSource.BLOCKS,
                1.0F,
                1.0F
            );

            // Only one entity is hit per coconut, because the method returns right after the first
            // damaged one.
            hitEntity = true;
            dropLoot();
            this.discard();
            return;
        }

        // --- Landing ---
        if (this.onGround()) {
            land();
        }
    }

    private void land() {
        if (hitEntity) {
            this.discard();
            return;
        }

        // Takes the block cell that contains the entity's position, which is where it came to
        // rest.
        BlockPos pos = BlockPos.containing(this.position());
        BlockState target = this.level().getBlockState(pos);

        // Replaceable states such as air or plants get the coconut block. Anything else yields the
        // dropped items instead. Flag 3 both triggers block updates and sends the change to
        // clients.
        if (target.canBeReplaced()) {
            this.level().setBlock(pos, coconutState, 3);
        } else {
            dropLoot();
        }

        this.discard();
    }

    private void dropLoot() {
        if (this.level() instanceof ServerLevel server) {
            // Rolls the loot of coconutState with no block entity or tool, and spawns each
            // resulting stack at the entity.
            Block.getDrops(coconutState, server, this.blockPosition(), null)
                .forEach(this::spawnAtLocation);
        }
    }

    // --------------------------------------------------
    // --- Required overrides ----------------------------------------------
    // --------------------------------------------------

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // No synced data needed
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // A missing key reads as false, so older saves load with no entity hit.
        this.hitEntity = tag.getBoolean("HitEntity");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putBoolean("HitEntity", hitEntity);
    }
}
