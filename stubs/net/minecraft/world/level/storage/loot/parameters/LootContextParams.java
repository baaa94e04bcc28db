// Stand-in for Minecraft's LootContextParams.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public final class LootContextParams {
    public static final LootContextParam<BlockState> BLOCK_STATE = param("block_state");

    private LootContextParams() {
    }

    private static <T> LootContextParam<T> param(String name) {
        return new LootContextParam<>(ResourceLocation.withDefaultNamespace(name));
    }
}
