// Stand-in for NeoForge's IPayloadContext.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    CompletableFuture<Void> enqueueWork(Runnable task);

    Player player();
}
