// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Block owner;
    private final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

    StateDefinition(Block owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.getPossibleValues().get(0));
        return (S) get(values);
    }

    BlockState get(Map<Property<?>, Comparable<?>> values) {
        // States are made lazily on first request; Minecraft builds every combination when the
        // definition is created.
        return states.computeIfAbsent(values, v -> new BlockState(owner, this, v));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... added) {
            // No name or duplicate checks, unlike Minecraft.
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>((Block) owner, List.copyOf(properties));
        }
    }
}
