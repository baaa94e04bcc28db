// Stand-in for Minecraft's FormattedCharSequence.
package net.minecraft.util;

@FunctionalInterface
public interface FormattedCharSequence {
    FormattedCharSequence EMPTY = () -> "";

    // host: the characters this sequence shows
    String text();
}
