package net.dorvilin.lostisland.content.entity.pot;

import net.dorvilin.lostisland.world.loot.PotLootRoller;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.InstancedAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * PotEntity
 *
 * This is a *specialized vanilla boat*, not a replacement for Boat.
 *
 * The pot:
 * - accepts no passengers,
 * - drives its own movement in water,
 * - automatically navigates toward land,
 * - plays a single GeckoLib animation depending on state.
 */
public class PotEntity extends Boat implements GeoEntity {

    // --------------------------------------------------
    // Constants (tuning values)
    // --------------------------------------------------

    /** How far the pot searches for shore (blocks) */
    private static final int SEARCH_RADIUS = 120;

    /** Grid step when scanning for land (performance tradeoff) */
    private static final int SEARCH_STEP = 4;

    /** Forward force applied each tick toward shore */
    private static final double THROTTLE = 0.04;

    /** Number of hits required to destroy the pot */
    private static final int MAX_HITS = 3;

    // --------------------------------------------------
    // Runtime state
    // --------------------------------------------------

    /** Current auto-pilot target block */
    private BlockPos shoreTarget;

    /** True once the pot begins breaking */
    private boolean breaking = false;

    /** Number of times the pot has been hit */
    private int hitCount = 0;

    // --------------------------------------------------
    // GeckoLib animations
    // --------------------------------------------------

    private static final RawAnimation WATER =
        RawAnimation.begin().thenLoop("animation.pot.water");

    /**
     * Played once while breaking; tick stops the pot's navigation once breaking is set.
     */
    private static final RawAnimation BREAK =
        RawAnimation.begin().thenPlay("animation.pot.break");

    private final AnimatableInstanceCache cache =
        new InstancedAnimatableInstanceCache(this);

    // --------------------------------------------------
    // Construction
    // --------------------------------------------------

    public PotEntity(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    // --------------------------------------------------
    // GeckoLib
    // --------------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The transition time is 0, so the switch from WATER to BREAK is immediate.
        controllers.add(
            new AnimationController<>(this, "main", 0, state -> {
                // Pot is ALWAYS animated, never "not moving"
                state.setAnimation(breaking ? BREAK : WATER);
                return PlayState.CONTINUE;
            })
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // --------------------------------------------------
    // Riding logic
    // --------------------------------------------------

    /**
     * The pot never accepts passengers.
     */
    @Override
    protected boolean canAddPassenger(Entity passenger) {
        return false;
    }

    // --------------------------------------------------
    // Main tick
    // --------------------------------------------------

    @Override
    public void tick() {
        super.tick(); // vanilla boat physics, waves

        // Navigation is server-side only and stops once the pot starts breaking.
        if (level().isClientSide || breaking) return;

        // --------------------------------------------------
        // Periodic re-evaluation
        // --------------------------------------------------
        if (shoreTarget == null && tickCount % 40 == 0) {
            // The search runs only every 40 ticks, and only while there is no target, because a
            // full scan can check thousands of blocks.
            shoreTarget = findClosestShore();
        }

        // Target block unloaded -> abandon navigation
        if (shoreTarget != null && !level().hasChunkAt(shoreTarget)) {
            // Dropping the target lets the pot search again later instead of reading blocks in
            // unloaded chunks.
            shoreTarget = null;
            return;
        }

        if (shoreTarget != null) {
            autopilotTo(shoreTarget);
        }
    }

    // --------------------------------------------------
    // Autopilot movement
    // --------------------------------------------------

    /**
     * Moves the pot toward shore.
     *
     * NOTE:
     * We intentionally DO NOT set position directly.
     * - Vanilla collision handles land obstruction
     * - Shallow water corrects itself
     * - Wave mechanics remain intact
     */
    private void autopilotTo(BlockPos target) {
        // Out of water the pot keeps whatever movement the boat physics gives it.
        if (!isInWater()) return;

        double dx = target.getX() + 0.5 - getX();
        double dz = target.getZ() + 0.5 - getZ();
        double dist = Math.sqrt(dx * dx + dz * dz);

        // Inside 1.5 blocks of the target centre, thrust stops so the pot does not circle it.
        if (dist < 1.5) return;

        // Desired yaw
        float desiredYaw =
            (float) (Mth.atan2(dz, dx) * (180F / Math.PI)) - 90F;

        // wrapDegrees picks the shorter way round; the turn is capped at 2 degrees a tick, so a
        // turn of 180 degrees takes 90 ticks.
        float diff = Mth.wrapDegrees(desiredYaw - getYRot());
        float turn = Mth.clamp(diff, -2.0F, 2.0F);

        setYRot(getYRot() + turn);

        // Forward thrust
        Vec3 forward =
            Vec3.directionFromRotation(0, getYRot());

        // Horizontal speed is replaced, not added to, so it stays at THROTTLE; vertical speed is
        // left to the boat physics.
        setDeltaMovement(
            forward.x * THROTTLE,
            getDeltaMovement().y,
            forward.z * THROTTLE
        );
    }

    // --------------------------------------------------
    // Shore detection
    // --------------------------------------------------

    /**
     * Scans outward in expanding square rings.
     * Stops immediately when a valid shore block is found.
     */
    private BlockPos findClosestShore() {
        BlockPos origin = blockPosition();

        // Rings start at radius 6, so nearer shore is not found. A ring pass scans its whole
        // square again, not just its edge: radius 118 covers 60 x 60 = 3600 positions.
        for (int r = 6; r <= SEARCH_RADIUS; r += SEARCH_STEP) {
            for (int dx = -r; dx <= r; dx += SEARCH_STEP) {
                for (int dz = -r; dz <= r; dz += SEARCH_STEP) {

                    // Only the pot's own Y level is checked, so shore above or below it is not
                    // found.
                    BlockPos pos =
                        origin.offset(dx, 0, dz);

                    // The first match in scan order is returned, which is not always the nearest
                    // one at that radius.
                    if (isValidShoreBlock(pos)) {
                        return pos;
                    }
                }
            }
        }

        return null;
    }

    /**
     * A shore block must:
     * - be solid
     * - contain no fluid
     * - have a fluid source adjacent horizontally
     */
    private boolean isValidShoreBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);

        // Only solid blocks with no fluid in them count, so waterlogged blocks and open water are
        // rejected.
        if (state.isAir()) return false;
        if (!state.canOcclude()) return false;
        if (!level().getFluidState(pos).isEmpty()) return false;

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            FluidState fluid =
                level().getFluidState(pos.relative(dir));

            // Only source blocks count next to the shore, not flowing water.
            if (fluid.isSource()) {
                return true;
            }
        }

        return false;
    }

    // --------------------------------------------------
    // Damage & destruction
    // --------------------------------------------------

    @Override
    public boolean hurt(DamageSource source, float amount) {

        // Always returns true so the hit counts as handled; on the client, and once breaking, no
        // hit is counted.
        if (level().isClientSide || breaking) return true;

        // Vanilla decorated pot hit sound
        level().playSound(
            null,
            getX(), getY(), getZ(),
            SoundEvents.DECORATED_POT_HIT,
            getSoundSource(),
            1.0F,
            1.0F
        );

        // Vanilla pot particles (hit feedback)
        if (level() instanceof ServerLevel server) {
            // Event 2001 shows block-break particles and sound for the given block state id; here
            // it uses the decorated pot's look.
            server.levelEvent(
                2001,
                blockPosition(),
                Block.getId(Blocks.DECORATED_POT.defaultBlockState())
            );
        }

        hitCount++;

        // Every call counts as one hit whatever the damage, so three hits of any strength break
        // the pot.
        if (hitCount >= MAX_HITS) {
            breakPot();
        }

        return true;
    }


    /**
     * Breaks the pot and rolls loot.
     */
    private void breakPot() {
        if (level() instanceof ServerLevel server) {

            // Set before the loot roll so later hurt calls or ticks in the same tick do nothing.
            breaking = true;

            // Vanilla pot break particles
            server.levelEvent(
                2001,
                blockPosition(),
                Block.getId(Blocks.DECORATED_POT.defaultBlockState())
            );

            // Vanilla decorated pot break sound
            server.playSound(
                null,
                getX(), getY(), getZ(),
                SoundEvents.DECORATED_POT_BREAK,
                getSoundSource(),
                1.0F,
                1.0F
            );

            PotLootRoller.roll(server, this);
            discard();

        } else {
            // On a client the pot is removed with no loot or effects.
            discard();
        }
    }

    // --------------------------------------------------
    // NBT save
    // --------------------------------------------------

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);

        // Keys are written only when a target exists; the read side tests ShoreX alone.
        if (shoreTarget != null) {
            tag.putInt("ShoreX", shoreTarget.getX());
            tag.putInt("ShoreY", shoreTarget.getY());
            tag.putInt("ShoreZ", shoreTarget.getZ());
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);

        if (tag.contains("ShoreX")) {
            shoreTarget =
                new BlockPos(
                    tag.getInt("ShoreX"),
                    tag.getInt("ShoreY"),
                    tag.getInt("ShoreZ")
                );
        } else {
            shoreTarget = null;
        }
    }

    // --------------------------------------------------
    // Drops
    // --------------------------------------------------

    /**
     * We do NOT drop a boat on death.
     * Loot is rolled by PotLootRoller when the pot breaks.
     */
    @Override
    public Item getDropItem() {
        // With AIR, the boat's own drop gives nothing; loot comes only from breakPot.
        return Items.AIR;
    }
}
