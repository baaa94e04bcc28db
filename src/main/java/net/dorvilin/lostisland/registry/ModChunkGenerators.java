/*
 * Registers the codec of the ocean chunk generator so dimension data can select that generator by
 * its type id.
 */
package net.dorvilin.lostisland.registry;

import com.mojang.serialization.MapCodec;

import net.dorvilin.lostisland.world.worldgen.OceanChunkGenerator;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModChunkGenerators {
    public static final DeferredRegister<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATORS =
        DeferredRegister.create(Registries.CHUNK_GENERATOR, "lostisland");

    /**
     * The entry is the codec, not a generator instance; the supplier returns the existing static
     * CODEC.
     */
    public static final DeferredHolder<MapCodec<? extends ChunkGenerator>, MapCodec<? extends ChunkGenerator>>
        OCEAN_CHUNK_GENERATOR = CHUNK_GENERATORS.register(
        "ocean_chunk_generator",
        () -> OceanChunkGenerator.CODEC);

    /**
     * Call this once during mod setup, because attaching the same register to a bus twice throws.
     */
    public static void register(IEventBus modEventBus) {
        CHUNK_GENERATORS.register(modEventBus);
    }
}
