/*
 * Entry point the mod loader builds once, passing the mod event bus and the mod container. The
 * constructor hands the container to ModConfigs, attaches every deferred register and the network
 * and flag-sync listeners to the mod bus, and registers gameplay handlers on the global game bus.
 * On a physical client it also wires renderers, the oxygen HUD, the inventory letters button and
 * letter-cache resets. The static id helper builds resource locations in this mod's namespace for
 * the rest of the code.
 */
package net.dorvilin.lostisland;

import com.mojang.logging.LogUtils;

import net.dorvilin.lostisland.bootstrap.ClientBootstrap;
import net.dorvilin.lostisland.client.ClientWorldEvents;
import net.dorvilin.lostisland.client.gui.LettersInventoryHook;
import net.dorvilin.lostisland.client.gui.hud.ClientHudEvents;
import net.dorvilin.lostisland.network.ModNetwork;
import net.dorvilin.lostisland.network.sync.LostIslandClientFlagSync;
import net.dorvilin.lostisland.registry.ModArmorMaterials;
import net.dorvilin.lostisland.registry.ModBlockEntities;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.registry.ModChunkGenerators;
import net.dorvilin.lostisland.registry.ModConfigs;
import net.dorvilin.lostisland.registry.ModCreativeTabs;
import net.dorvilin.lostisland.registry.ModDataComponents;
import net.dorvilin.lostisland.registry.ModEntities;
import net.dorvilin.lostisland.registry.ModItems;
import net.dorvilin.lostisland.registry.ModLootModifiers;
import net.dorvilin.lostisland.registry.ModSounds;
import net.dorvilin.lostisland.world.combat.CoconutDamageHandler;
import net.dorvilin.lostisland.world.combat.CoconutFallingCollisionHandler;
import net.dorvilin.lostisland.world.interaction.CoconutCrackHandler;
import net.dorvilin.lostisland.world.interaction.OxygenTankFillHandler;
import net.dorvilin.lostisland.world.interaction.ToolRestrictionHandler;
import net.dorvilin.lostisland.world.oxygen.OxygenBreathingHandler;
import net.dorvilin.lostisland.world.oxygen.OxygenTickHandler;
import net.dorvilin.lostisland.world.spawn.PotPlayerSpawner;
import net.dorvilin.lostisland.world.spawn.SpawnHandler;
import net.dorvilin.lostisland.world.sync.LostIslandFlagSyncHandler;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * The loader finds this class by the annotation and calls the constructor with the mod bus and
 * container; the value must equal MODID.
 */
@Mod(LostIslandMod.MODID)
public final class LostIslandMod {
    /**
     * Namespace for every location built by id(), such as the GUI textures the button and HUD
     * draw.
     */
    public static final String MODID = "lostisland";
    /**
     * Shared logger that other classes use, ClientWorldEvents among them.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once during mod loading, before registry and setup events fire, so everything here only
     * attaches listeners and registers; entries from the deferred registers are not usable yet.
     */
    public LostIslandMod(IEventBus modBus, ModContainer container) {
        // Configs
        ModConfigs.register(container);

        // DeferredRegisters
        ModBlocks.BLOCKS.register(modBus);
        // Attaching a DeferredRegister to the mod bus makes its entries fill in when the registry
        // events fire; code that calls get() on them, like the renderer registration, must wait
        // until then.
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        ModEntities.REGISTRY.register(modBus);
        ModChunkGenerators.register(modBus);
        ModSounds.REGISTRY.register(modBus);
        ModLootModifiers.register(modBus);
        ModDataComponents.COMPONENTS.register(modBus);
        ModArmorMaterials.ARMOR_MATERIALS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);

        // Client flag sync (MOD bus)
        modBus.addListener(LostIslandClientFlagSync::register);

        // Network
        modBus.addListener(ModNetwork::register);

        // GAME bus handlers
        NeoForge.EVENT_BUS.register(new LostIslandFlagSyncHandler());
        // Handlers passed as instances have their non-static @SubscribeEvent methods registered;
        // those passed as a Class, like PotPlayerSpawner, register only static methods.
        NeoForge.EVENT_BUS.register(new SpawnHandler());
        NeoForge.EVENT_BUS.register(PotPlayerSpawner.class);
        NeoForge.EVENT_BUS.register(new CoconutDamageHandler());
        NeoForge.EVENT_BUS.register(new CoconutFallingCollisionHandler());
        NeoForge.EVENT_BUS.register(new CoconutCrackHandler());
        NeoForge.EVENT_BUS.register(new OxygenTankFillHandler());
        NeoForge.EVENT_BUS.register(new ToolRestrictionHandler());
        NeoForge.EVENT_BUS.register(OxygenTickHandler.class);
        NeoForge.EVENT_BUS.register(OxygenBreathingHandler.class);

        // Client-only registrations (renderers, HUD, screen hooks)
        if (FMLEnvironment.dist.isClient()) {
            // Kept inside the dist check so classes that exist only on the client are never loaded
            // on a dedicated server.
            ClientBootstrap.init(modBus);
            // Both classes use static listeners, so they are registered by class rather than by
            // instance.
            NeoForge.EVENT_BUS.register(ClientHudEvents.class);
            NeoForge.EVENT_BUS.register(LettersInventoryHook.class);

            // Clear client letters cache on login/logout
            NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingIn.class, ClientWorldEvents::onClientLogin);
            // Clearing on both login and logout means each connection starts with an empty letter
            // cache, so letters from one world or server never show in the next.
            NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, ClientWorldEvents::onClientLogout);
        }
    }

    /**
     * For example id("textures/gui/oxygen_frame.png") gives
     * lostisland:textures/gui/oxygen_frame.png; a path with characters a resource location does
     * not allow makes it throw.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
