/*
 * Checks oxygen tank breathing, tank refilling and the oxygen HUD with a player standing in a
 * small water pool. diver builds that setup, with optional goggles on the head and a chest tank
 * holding a chosen amount of oxygen. Each test then ticks the server, or renders frames, and reads
 * the air supply, the tank's stored oxygen, its tooltip or the drawn HUD lines.
 */
package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.*;

import net.dorvilin.lostisland.content.item.OxygenTankItem;
import net.dorvilin.lostisland.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class DivingTest {
    /** A player in a flat world beside a small pool, wearing the given goggles and tank. */
    private static ServerPlayer diver(boolean goggles, int oxygen) {
        ServerPlayer player = TestGame.player(TestGame.world(false));
        // The 36 blocks form a 3 by 3 column four layers deep: i % 3 gives x, i / 3 % 3 gives z,
        // and i / 9 adds 0 to 3 to the height, so the water runs from y -60 to -57.
        for (int i = 0; i < 36; i++) player.level().setBlock(new BlockPos(i % 3, -60 + i / 9, i / 3 % 3), Blocks.WATER.defaultBlockState(), 3);
        // The player stands at the centre of the pool's bottom layer, inside the water.
        player.setPos(1.5, -60, 1.5);
        if (goggles) player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.DIVING_GOGGLES.get()));
        ItemStack tank = new ItemStack(ModItems.OXYGEN_TANK.get());
        OxygenTankItem.setOxygen(tank, oxygen);
        player.setItemSlot(EquipmentSlot.CHEST, tank);
        return player;
    }

    @Test
    void breathingFromTheTank() {
        // With goggles and 50 oxygen, 500 ticks must keep the air supply at 300 while about 5
        // oxygen is used; the check allows a difference of one.
        ServerPlayer player = diver(true, 50);
        TestGame.tick(player.server, 500);
        assertEquals(300, player.getAirSupply());
        ItemStack tank = player.getItemBySlot(EquipmentSlot.CHEST);
        assertTrue(Math.abs(OxygenTankItem.getOxygen(tank) - 45) <= 1);
        // The tooltip's second line must show the exact stored amount.
        assertEquals("Oxygen: " + OxygenTankItem.getOxygen(tank), tank.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).get(1).getString());
        ServerPlayer empty = diver(true, 0);
        TestGame.tick(empty.server, 400);
        // An empty tank gives no air, so after 400 ticks the player must have lost health below
        // the full 20.
        assertTrue(empty.getHealth() < 20.0F);
        ServerPlayer gogglesOnly = diver(false, 50);
        TestGame.tick(gogglesOnly.server, 100);
        // Without goggles the tank is not used: 100 ticks under water lower the air from 300 to
        // 200.
        assertEquals(200, gogglesOnly.getAirSupply());
        ServerPlayer creative = diver(true, 50);
        creative.setGameMode(GameType.CREATIVE);
        TestGame.tick(creative.server, 200);
        // A creative player uses no oxygen, so the tank still holds 50 after 200 ticks.
        assertEquals(50, OxygenTankItem.getOxygen(creative.getItemBySlot(EquipmentSlot.CHEST)));
    }

    @Test
    void refillingAtWater() {
        ServerPlayer player = diver(true, 0);
        // A separate new tank goes in the hand; the chest tank from diver stays at 0.
        ItemStack tank = new ItemStack(ModItems.OXYGEN_TANK.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, tank);
        // From y -56 with pitch 90 the player looks straight down at the pool's top layer at -57.
        player.moveTo(1.5, -56, 1.5, 0, 90);
        // Five uses while looking at water must fill the held tank to 100.
        for (int i = 0; i < 5; i++) player.gameMode.useItem(player, player.level(), tank, InteractionHand.MAIN_HAND);
        assertEquals(100, OxygenTankItem.getOxygen(player.getMainHandItem()));
        // Pitch -90 looks straight up, away from the water. After the use, the chest slot holds
        // 10, the hand tank's value, so this use equips the tank instead of refilling it.
        player.moveTo(1.5, -56, 1.5, 0, -90);
        OxygenTankItem.setOxygen(tank, 10);
        player.gameMode.useItem(player, player.level(), tank, InteractionHand.MAIN_HAND);
        assertEquals(10, OxygenTankItem.getOxygen(player.getItemBySlot(EquipmentSlot.CHEST)));
    }

    @Test
    void oxygenHud() {
        ServerPlayer player = diver(true, 50);
        String full = String.join("\n", TestGame.minecraft.renderFrame().drawn());
        // With 50 oxygen, both the fill texture and the frame texture are drawn at fixed screen
        // positions.
        assertTrue(full.contains("o2_frame.png at 383 205 uv 0 22 size 32 22") && full.contains("oxygen_frame.png at 381 174"));
        OxygenTankItem.setOxygen(player.getItemBySlot(EquipmentSlot.CHEST), 5);
        int fills = 0;
        // Four frames are rendered 10 ticks apart with 5 oxygen left; the fill must show in
        // exactly two of them.
        for (int i = 0; i < 4; i++, TestGame.tick(player.server, 10)) {
            if (String.join("\n", TestGame.minecraft.renderFrame().drawn()).contains("o2_frame")) fills++;
        }
        assertEquals(2, fills);
        OxygenTankItem.setOxygen(player.getItemBySlot(EquipmentSlot.CHEST), 0);
        // At 0 oxygen only a single drawn line remains.
        assertEquals(1, TestGame.minecraft.renderFrame().drawn().size());
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        // Once the goggles are removed, no frame texture of any kind is drawn.
        assertFalse(TestGame.minecraft.renderFrame().drawn().stream().anyMatch(line -> line.contains("frame")));
    }
}
