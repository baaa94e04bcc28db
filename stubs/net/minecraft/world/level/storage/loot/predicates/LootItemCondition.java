// Stand-in for Minecraft's LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = new Codec<>() {
        public <T> DataResult<LootItemCondition> parse(DynamicOps<T> ops, T input) {
            // Every input fails to parse here, whereas Minecraft decodes the registered loot
            // condition types.
            return DataResult.error(() -> "No loot condition types are known to this host: " + input);
        }
    };
}
