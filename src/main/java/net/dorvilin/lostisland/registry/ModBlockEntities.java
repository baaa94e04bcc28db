/*
 * Registers the block entity type that backs the dead human block.
 */
package net.dorvilin.lostisland.registry;

import net.dorvilin.lostisland.content.block.resource.DeadHumanBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    private ModBlockEntities() {
    }

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "lostisland");

    /**
     * The type is built inside the supplier so ModBlocks.DEAD_HUMAN.get() runs during
     * registration, after blocks exist; calling it at class load would throw because the holder is
     * not yet bound. build(null) supplies no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DeadHumanBlockEntity>> DEAD_HUMAN =
        BLOCK_ENTITIES.register("dead_human",
            () -> BlockEntityType.Builder.of(DeadHumanBlockEntity::new, ModBlocks.DEAD_HUMAN.get())
                .build(null));
}
