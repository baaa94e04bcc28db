// Stand-in for Minecraft's NarratedElementType.
package net.minecraft.client.gui.narration;

public enum NarratedElementType {
    /**
     * Only TITLE is defined here; Minecraft also has POSITION, HINT and USAGE.
     */
    TITLE
}
