// Stand-in for Minecraft's DamageTypes: vanilla keys; loads the data-driven types.
package net.minecraft.world.damagesource;

import java.io.InputStreamReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public final class DamageTypes {
    public static final ResourceKey<DamageType> DROWN = key("drown");
    public static final ResourceKey<DamageType> FALLING_BLOCK = key("falling_block");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    public static final ResourceKey<DamageType> ARROW = key("arrow");

    private DamageTypes() {
    }

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }

    public static Registry<DamageType> load(ResourceManager resources) {
        Registry<DamageType> registry = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        for (ResourceKey<DamageType> k : new ResourceKey[] {DROWN, FALLING_BLOCK, PLAYER_ATTACK, ARROW}) {
            String msgId = k == FALLING_BLOCK ? "fallingBlock" : k == PLAYER_ATTACK ? "player" : k.location().getPath();
            // In this stub every built-in type gets exhaustion 0.1 and no other fields, where
            // Minecraft's damage types also carry scaling, effects and death message type.
            registry.add(k.location(), new DamageType(msgId, 0.1F));
        }
        resources.listResources("damage_type", id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            try (InputStreamReader reader = new InputStreamReader(resource.open())) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                String path = file.getPath().substring("damage_type/".length(), file.getPath().length() - ".json".length());
                // Only message_id and exhaustion are read from the JSON; any other fields in it
                // are ignored here.
                registry.add(ResourceLocation.fromNamespaceAndPath(file.getNamespace(), path),
                    new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
            } catch (Exception e) {
                throw new IllegalStateException("Bad damage type " + file, e);
            }
        });
        return registry;
    }
}
