/*
 * A thrown coconut projectile that renders as the coconut item and breaks on its first impact. The
 * throwing constructor sets the owner, and the other constructor serves the entity type factory.
 * On the server, an entity hit deals 6 damage of the coconut type and plays a bonk sound. A block
 * hit plays a crack sound with a random pitch. Both paths spawn shell-crumb particles and then
 * remove the projectile, while the client only runs the parent behaviour.
 */
package net.dorvilin.lostisland.content.entity.coconut;

import net.dorvilin.lostisland.registry.ModDamageTypes;
import net.dorvilin.lostisland.registry.ModEntities;
import net.dorvilin.lostisland.registry.ModItems;
import net.dorvilin.lostisland.registry.ModSounds;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ThrownCoconutEntity extends ThrowableItemProjectile{

    // Used by the entity type factory
    public ThrownCoconutEntity(EntityType<? extends ThrownCoconutEntity> type, Level level) {
        super(type, level);
    }

    // --------------------------------------------------
    // Constructors
    // --------------------------------------------------

    public ThrownCoconutEntity(Level level, LivingEntity owner) {
        // Passes the owner to the parent, which starts the projectile from that entity and records
        // it as the shooter.
        super(ModEntities.THROWN_COCONUT.get(), owner, level);
    }

    // --------------------------------------------------
    // Item used for rendering
    // --------------------------------------------------

    @Override
    protected Item getDefaultItem() {
        return ModItems.COCONUT.get();
    }

    // --------------------------------------------------
    // Hit handling
    // --------------------------------------------------

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);

        // Damage, sound, particles and removal run only on the server, so they happen once and
        // reach clients through normal syncing.
        if (!this.level().isClientSide) {
            // Damage
            DamageSource source = this.damageSources().source(ModDamageTypes.COCONUT);
            // The source is built from the damage type alone, with no causing entity attached. The
            // 6.0 damage equals three hearts.
            result.getEntity().hurt(source, 6.0F);

            // Hit sound
            level().playSound(
                null,
                this.blockPosition(),
                ModSounds.COCONUT_BONK.get(),
                SoundSource.PLAYERS,
                1.0F,
                1.0F
            );

            // Particles
            spawnCrackParticles();

            // Removes the projectile on any entity hit, even when hurt() has no effect.
            this.discard();
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hit) {
        super.onHitBlock(hit);

        // The pitch is 0.9 plus a random value in [0, 0.2), so it falls between 0.9 and just under
        // 1.1. For example, a roll of 0.5 gives 1.0.
        if (!this.level().isClientSide) {
            // Crack sound with slight pitch variation
            level().playSound(
                null,
                this.blockPosition(),
                ModSounds.COCONUT_CRACK.get(),
                SoundSource.BLOCKS,
                1.0F,
                0.9F + level().getRandom().nextFloat() * 0.2F
            );

            // Particles
            spawnCrackParticles();

            this.discard();
        }
    }

    // --------------------------------------------------
    // Particles
    // --------------------------------------------------

    private void spawnCrackParticles() {
        // sendParticles exists only on ServerLevel, so a client-side call simply returns.
        if (!(level() instanceof ServerLevel serverLevel)) return;

        // Broadcasts 16 item particles textured from the coconut shell. They are spread 0.2 blocks
        // on each axis around the entity and move at speed 0.15.
        serverLevel.sendParticles(
            // Coconut shell crumbs
            new ItemParticleOption(
                ParticleTypes.ITEM,
                ModItems.COCONUT_SHELL.get().getDefaultInstance()
            ),
            this.getX(),
            this.getY(),
            this.getZ(),
            16,
            0.2, 0.2, 0.2,
            0.15
        );
    }
}
