// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY =
        new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    public static final Registry<SoundEvent> SOUND_EVENT = add(Registries.SOUND_EVENT, new MappedRegistry<>(Registries.SOUND_EVENT));
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = add(Registries.ARMOR_MATERIAL, new MappedRegistry<>(Registries.ARMOR_MATERIAL));
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE =
        add(Registries.DATA_COMPONENT_TYPE, new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE));
    public static final Registry<Block> BLOCK = add(Registries.BLOCK, new MappedRegistry<>(Registries.BLOCK, () -> Blocks.AIR));
    /**
     * With no default here, an unknown id gives null, while Minecraft's entity type registry
     * defaults to the pig.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = add(Registries.ENTITY_TYPE, new MappedRegistry<>(Registries.ENTITY_TYPE));
    public static final Registry<Item> ITEM = add(Registries.ITEM, new MappedRegistry<>(Registries.ITEM, () -> Items.AIR));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE =
        add(Registries.BLOCK_ENTITY_TYPE, new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE));
    public static final Registry<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATOR =
        add(Registries.CHUNK_GENERATOR, new MappedRegistry<>(Registries.CHUNK_GENERATOR));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB, new MappedRegistry<>(Registries.CREATIVE_MODE_TAB));

    private BuiltInRegistries() {
    }

    private static <T> Registry<T> add(ResourceKey<Registry<T>> key, Registry<T> registry) {
        REGISTRY.add(key.location(), registry);
        return registry;
    }
}
