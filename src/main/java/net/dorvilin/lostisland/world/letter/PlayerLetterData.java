/*
 * Stores which letter ids a player has received, in the player's persistent NBT under a
 * "lostisland" compound that holds a "letters" list of strings. getRoot creates that compound on
 * first access, so even a read-only call leaves an empty compound behind. has scans the list
 * linearly. add appends without checking, so callers run has first, as LetterGrantHelper.giveOnce
 * does. getAll parses each string back into an id.
 */
package net.dorvilin.lostisland.world.letter;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class PlayerLetterData {
    private static final String ROOT   = "lostisland";
    private static final String LETTERS = "letters";

    private PlayerLetterData() {}

    private static CompoundTag getRoot(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        // The compound is stored before getCompound reads it back, so later writes through the
        // returned tag land in the player's data.
        if (!data.contains(ROOT)) data.put(ROOT, new CompoundTag());
        return data.getCompound(ROOT);
    }

    public static boolean has(ServerPlayer player, ResourceLocation letterId) {
        CompoundTag root = getRoot(player);
        if (!root.contains(LETTERS)) return false;
        ListTag list = root.getList(LETTERS, Tag.TAG_STRING);
        String id = letterId.toString();
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(id)) return true;
        }
        return false;
    }

    public static void add(ServerPlayer player, ResourceLocation letterId) {
        CompoundTag root = getRoot(player);
        ListTag list;
        if (root.contains(LETTERS)) {
            list = root.getList(LETTERS, Tag.TAG_STRING);
        } else {
            list = new ListTag();
            // The new list is attached to root before the string is appended, so the appended
            // entry is saved with it.
            root.put(LETTERS, list);
        }
        // No duplicate check here: adding the same id twice stores it twice, though getAll's set
        // still returns it once.
        list.add(StringTag.valueOf(letterId.toString()));
    }

    public static Set<ResourceLocation> getAll(ServerPlayer player) {
        Set<ResourceLocation> set = new HashSet<>();
        CompoundTag root = getRoot(player);
        if (!root.contains(LETTERS)) return set;
        ListTag list = root.getList(LETTERS, Tag.TAG_STRING);
        for (int i = 0; i < list.size(); i++) {
            // ResourceLocation.parse throws on a malformed string, so one bad stored entry makes
            // the whole call fail.
            set.add(ResourceLocation.parse(list.getString(i)));
        }
        return set;
    }
}
