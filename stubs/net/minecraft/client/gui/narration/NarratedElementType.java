// Stand-in for Minecraft's NarratedElementType: the kinds of narrated text (only TITLE is used).
package net.minecraft.client.gui.narration;

public enum NarratedElementType {
    TITLE
}
