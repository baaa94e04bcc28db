/*
 * Once the server has started, this checks whether one exact loot-table file is on the loaded data
 * path and logs the result. It uses the resource manager's lookup by full file path, so the path
 * includes the loot_table/blocks directory and the .json extension.
 */
package net.dorvilin.lostisland.debug;

import net.dorvilin.lostisland.LostIslandMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

@EventBusSubscriber(modid = "lostisland")
public class LootDebug {

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {

        ResourceManager rm = event.getServer().getResourceManager();

        ResourceLocation id =
                ResourceLocation.fromNamespaceAndPath(
                        "lostisland",
                        "loot_table/blocks/palm_sapling.json"
                );

        // The lookup finds a resource only if some loaded data pack provides a file at exactly
        // this path.
        boolean exists = rm.getResource(id).isPresent();

        // The result goes out at error level whether the file was found or not.
        LostIslandMod.LOGGER.error("=== LOOT FILE EXISTS: {} ===", exists);
    }
}
