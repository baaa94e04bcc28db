// Stand-in for Minecraft's SynchedEntityData: entity values synced to clients (none are defined here).
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
        public Builder(Object entity) {
        }
    }
}
