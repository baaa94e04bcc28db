/*
 * Binds the mod's custom entity types and its dead-human block entity to their client renderers.
 * init must be called with the mod bus during mod construction, and only on a client, so its
 * listeners are in place before the loader fires the renderer registration event.
 */
package net.dorvilin.lostisland.bootstrap;

import net.dorvilin.lostisland.client.renderer.CoconutEntityRenderer;
import net.dorvilin.lostisland.client.renderer.DeadHumanRenderer;
import net.dorvilin.lostisland.client.renderer.PotRenderer;
import net.dorvilin.lostisland.client.renderer.ThrownCoconutEntityRenderer;
import net.dorvilin.lostisland.registry.ModBlockEntities;
import net.dorvilin.lostisland.registry.ModEntities;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-only wiring for entity/block-entity renderers
 * and client setup hooks.
 */
public final class ClientBootstrap {

    /**
     * Called from the mod constructor inside the client check; adding the listeners later would
     * miss the one-time renderer event.
     */
    public static void init(IEventBus modBus) {
        // Renderers & client setup live on the mod event bus
        modBus.addListener(ClientBootstrap::registerRenderers);
        modBus.addListener(ClientBootstrap::onClientSetup);
    }

    /**
     * Calling get() on the registry entries is valid here because the registries are filled before
     * renderers are registered; each entity renderer is built through its constructor reference
     * with the renderer context.
     */
    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.POT.get(), PotRenderer::new);
        event.registerEntityRenderer(ModEntities.COCONUT.get(), CoconutEntityRenderer::new);
        event.registerEntityRenderer(ModEntities.THROWN_COCONUT.get(), ThrownCoconutEntityRenderer::new);
        // The block-entity provider ignores its context and builds a DeadHumanRenderer with no
        // arguments.
        event.registerBlockEntityRenderer(ModBlockEntities.DEAD_HUMAN.get(), ctx -> new DeadHumanRenderer());
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {});
    }
}
