// Stand-in for Minecraft's EntityRenderers: the registered renderer factories by entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
        PROVIDERS.put(entityType, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> create(EntityType<T> entityType) {
        EntityRendererProvider<?> provider = PROVIDERS.get(entityType);
        if (provider == null)
            throw new IllegalStateException("No entity renderer registered for " + entityType);
        // Builds a fresh renderer on each call, while Minecraft builds them all together on
        // resource reload.
        return (EntityRenderer<T>) provider.create(new EntityRendererProvider.Context());
    }
}
