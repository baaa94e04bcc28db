/*
 * Creates two item data component types for oxygen values and registers them under the mod
 * namespace.
 */
package net.dorvilin.lostisland.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
        DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "lostisland");

    /**
     * persistent saves the int with the item stack, and networkSynchronized sends it to clients.
     */
    public static final DataComponentType<Integer> OXYGEN = DataComponentType.<Integer>builder()
        .persistent(Codec.INT)
        .networkSynchronized(ByteBufCodecs.INT)
        .build();

    public static final DataComponentType<Float> OXYGEN_BUFFER = DataComponentType.<Float>builder()
        .persistent(Codec.FLOAT)
        .networkSynchronized(ByteBufCodecs.FLOAT)
        .build();

    private ModDataComponents() {
    }

    static {
        COMPONENTS.register("oxygen", () -> OXYGEN);
        COMPONENTS.register("oxygen_buffer", () -> OXYGEN_BUFFER);
    }

}
