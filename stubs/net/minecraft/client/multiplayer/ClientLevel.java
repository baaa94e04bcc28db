// Stand-in for Minecraft's ClientLevel: the client's view of the integrated server's level.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

/**
 * Reads blocks, entities, time and players straight from the server level, while Minecraft's
 * client level keeps its own copy filled by packets.
 */
public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(server.dimension(), true);
        this.server = server;
    }

    @Override
    protected void generate(ChunkAccess chunk) {
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return server.getBlockState(pos);
    }

    @Override
    public List<Entity> getAllEntities() {
        return server.getAllEntities();
    }

    @Override
    public long getGameTime() {
        return server.getGameTime();
    }

    @Override
    public List<? extends Player> players() {
        return server.players();
    }

    @Override
    public DamageSources damageSources() {
        return server.damageSources();
    }

    @Override
    public int getSeaLevel() {
        return server.getSeaLevel();
    }
}
