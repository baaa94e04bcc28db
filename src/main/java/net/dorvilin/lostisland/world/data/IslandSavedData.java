/*
 * Stores one world-wide flag telling whether the island has been generated, kept in the level's
 * data storage under a fixed key. get loads the saved copy or makes a new one, and load and save
 * map the flag to a single NBT boolean.
 */
package net.dorvilin.lostisland.world.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class IslandSavedData extends SavedData {

    private static final String NAME = "lostisland_island";

    /**
     * Callers that change this need to mark the data dirty, since save is only written for dirty
     * data.
     */
    public boolean generated = false;

    public IslandSavedData() {
        System.out.println("[LostIsland] IslandSavedData() constructor");
    }

    public static IslandSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        IslandSavedData data = new IslandSavedData();
        // A missing key reads as false, so old or empty data counts as not generated.
        data.generated = tag.getBoolean("generated");
        System.out.println("[LostIsland] IslandSavedData.load(): generated=" + data.generated);
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putBoolean("generated", this.generated);
        System.out.println("[LostIsland] IslandSavedData.save(): generated=" + this.generated);
        return tag;
    }

    public static IslandSavedData get(ServerLevel level) {
        System.out.println("[LostIsland] IslandSavedData.get(): requesting from DataStorage, key=" + NAME);
        // computeIfAbsent returns the cached instance, loads it from disk through load, or builds
        // a fresh one with the no-argument constructor.
        IslandSavedData data = level.getDataStorage().computeIfAbsent(
            new SavedData.Factory<>(IslandSavedData::new, IslandSavedData::load),
            NAME
        );
        System.out.println("[LostIsland] IslandSavedData.get(): obtained, generated=" + data.generated);
        return data;
    }
}
