/*
 * Keeps a per-world countdown that spaces out spawns, persisted in the level's data storage.
 * Callers call tick each step; it counts down and only reports ready once the timer hits zero, and
 * resetTimer restarts the wait.
 */
package net.dorvilin.lostisland.world.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class PotWorldData extends SavedData {
    private static final String NAME = "lostisland_pot_data";

    private int spawnTimer = 0;

    public static PotWorldData get(ServerLevel level) {
        // FACTORY is a static field and is set when the class initialises, before any call here
        // can run.
        return level.getDataStorage().computeIfAbsent(FACTORY, NAME);
    }

    private static final Factory<PotWorldData> FACTORY = new Factory<>(
            PotWorldData::new,
            PotWorldData::load
    );

    public PotWorldData() {}

    public static PotWorldData load(CompoundTag tag, HolderLookup.Provider provider) {
        PotWorldData data = new PotWorldData();
        // A missing key reads as 0, so new data is ready on the first tick.
        data.spawnTimer = tag.getInt("SpawnTimer");
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putInt("SpawnTimer", spawnTimer);
        return tag;
    }

    /**
     * Returns true only at zero; e.g. after resetTimer the next 200 calls return false and the
     * 201st returns true.
     */
    public boolean tick() {
        if (this.spawnTimer > 0) {
            this.spawnTimer--;
            this.setDirty();
            return false;
        }
        return true;
    }

    public void resetTimer() {
        this.spawnTimer = 200;
        this.setDirty();
    }
}
