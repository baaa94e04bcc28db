// Stand-in for Minecraft's BlockEntityRenderers: the registered renderer factories by block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> create(BlockEntityType<T> type) {
        BlockEntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null)
            throw new IllegalStateException("No block entity renderer registered for " + type);
        // Builds a fresh renderer on each call, while Minecraft builds them all together on
        // resource reload.
        return (BlockEntityRenderer<T>) provider.create(new BlockEntityRendererProvider.Context());
    }
}
