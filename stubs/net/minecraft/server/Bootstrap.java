// Stand-in for Minecraft's Bootstrap: loads the vanilla content classes so they fill the registries.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {
    }

    public static void bootStrap() {
        if (done) return;
        done = true;
        Object[] loaded = {SoundEvents.BOOK_PAGE_TURN, Fluids.WATER, Blocks.AIR, Items.AIR, EntityType.PLAYER};
    }
}
