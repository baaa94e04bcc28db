// Stand-in for NeoForge's NetworkRegistry: keeps registered payloads and delivers one through its codec to the other side.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private static final Map<String, Entry<?>> ENTRIES = new HashMap<>();

    private NetworkRegistry() {
    }

    static <T extends CustomPacketPayload> void add(CustomPacketPayload.Type<T> type, boolean toClient,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        String key = key(type.id(), toClient);
        if (ENTRIES.putIfAbsent(key, new Entry<>(codec, handler)) != null) {
            throw new IllegalArgumentException("Payload " + key + " is already registered");
        }
    }

    public static void deliver(CustomPacketPayload payload, boolean toClient, Player receiver) {
        String key = key(payload.type().id(), toClient);
        Entry<?> entry = ENTRIES.get(key);
        if (entry == null) throw new IllegalStateException("No payload registered for " + key);
        entry.deliver(payload, receiver);
    }

    private static String key(ResourceLocation id, boolean toClient) {
        return id + (toClient ? " to client" : " to server");
    }

    private record Entry<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void deliver(CustomPacketPayload payload, Player receiver) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            codec.encode(buf, (T) payload);
            handler.handle(codec.decode(buf), new Context(receiver));
        }
    }

    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // Runs the task at once on the calling thread and returns an already completed future,
            // whereas NeoForge queues the task for the main game thread.
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
