/*
 * Declares the mod's entity types in one deferred register. Each supplier builds its type only
 * when the register fires, so a holder's get() works only after that. All of them are
 * MISC-category, and each builder id is the same string as its registry name.
 */
package net.dorvilin.lostisland.registry;

import net.dorvilin.lostisland.content.entity.coconut.CoconutEntity;
import net.dorvilin.lostisland.content.entity.coconut.ThrownCoconutEntity;
import net.dorvilin.lostisland.content.entity.pot.PotEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity types for the "lostisland" namespace.
 */
public final class ModEntities {
    private ModEntities() {
    }

    /**
     * Entries land under this namespace, as lostisland:pot, lostisland:coconut and
     * lostisland:thrown_coconut.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY =
        DeferredRegister.create(Registries.ENTITY_TYPE, "lostisland");

    /**
     * The pot is a boat underneath, so it takes a boat's footprint.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PotEntity>> POT = REGISTRY.register("pot",
        () -> EntityType.Builder.<PotEntity>of(PotEntity::new, MobCategory.MISC)
            .sized(1.375F, 0.5625F)
            .build("pot"));

    /**
     * The falling coconut is a quarter-block cube, 0.25 wide and 0.25 high.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CoconutEntity>> COCONUT = REGISTRY.register("coconut",
        () -> EntityType.Builder.<CoconutEntity>of(CoconutEntity::new, MobCategory.MISC)
            .sized(0.25F, 0.25F)
            .build("coconut"));

    /**
     * A separate type from COCONUT, though of the same 0.25 size, so the thrown projectile and the
     * falling coconut each keep their own entity class.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ThrownCoconutEntity>> THROWN_COCONUT =
        REGISTRY.register("thrown_coconut",
            () -> EntityType.Builder.<ThrownCoconutEntity>of(ThrownCoconutEntity::new, MobCategory.MISC)
                .sized(0.25F, 0.25F)
                .build("thrown_coconut"));
}
