// Stand-in for Minecraft's CommonComponents: shared components (only EMPTY is used).
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component EMPTY = Component.empty();
}
