// The start: plays the loader and the game for the mod, opens a singleplayer Lost Island world and runs it.
package start;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.util.LostIslandWorlds;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * Starts the client side of the mod outside a launcher, opens the Lost Island preset as a
 * singleplayer world and reports where the player ends up.
 */
public final class LostIslandStart {
    public static final ResourceLocation LOST_ISLAND = ResourceLocation.fromNamespaceAndPath("lostisland", "lost_island");

    private LostIslandStart() {
    }

    /** The loader's part: vanilla content, then the mod as NeoForge loads it on a client. */
    public static Minecraft boot() {
        // Vanilla content is bootstrapped and the dist set to client before the mod loads, so the
        // mod loads as on a client.
        Bootstrap.bootStrap();
        FMLEnvironment.dist = Dist.CLIENT;
        ModLoader.load(LostIslandMod.class);
        return new Minecraft();
    }

    /** The game's part: a singleplayer world of the given preset, with the client attached to it. */
    public static MinecraftServer openWorld(Minecraft minecraft, ResourceLocation preset) {
        MinecraftServer server = MinecraftServer.createWorld(preset);
        minecraft.setSingleplayerServer(server);
        return server;
    }

    public static ServerPlayer logIn(MinecraftServer server, String name) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), name);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    public static void main(String[] args) {
        // The first argument, when given, is the tick count; a non-number throws
        // NumberFormatException, and zero or less runs no ticks.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        Minecraft minecraft = boot();
        MinecraftServer server = openWorld(minecraft, LOST_ISLAND);
        ServerPlayer player = logIn(server, "Player");
        for (int i = 0; i < ticks; i++) {
            server.tickServer(() -> true);
        }
        // The block printed is the one under the player's feet.
        BlockPos feet = player.blockPosition();
        System.out.printf("After %d ticks %s stands at %.1f %.1f %.1f on %s; client Lost Island flag: %s%n",
            ticks, player.getName().getString(), player.getX(), player.getY(), player.getZ(),
            server.overworld().getBlockState(feet.below()), LostIslandWorlds.isLostIsland(minecraft.level));
    }
}
