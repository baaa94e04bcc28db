// Stand-in for Minecraft's FormattedCharSequence: one laid-out run of text, here just its characters.
package net.minecraft.util;

@FunctionalInterface
public interface FormattedCharSequence {
    FormattedCharSequence EMPTY = () -> "";

    // host: the characters this sequence shows
    String text();
}
