// Stand-in for Minecraft's LootContextParams.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class LootContextParams {
    public static final LootContextParam<Entity> THIS_ENTITY = param("this_entity");
    public static final LootContextParam<Vec3> ORIGIN = param("origin");
    public static final LootContextParam<BlockState> BLOCK_STATE = param("block_state");
    public static final LootContextParam<ItemStack> TOOL = param("tool");

    private LootContextParams() {
    }

    private static <T> LootContextParam<T> param(String name) {
        return new LootContextParam<>(ResourceLocation.withDefaultNamespace(name));
    }
}
