// Stand-in for Minecraft's HolderSet: a set of holders, named only in a generator signature.
package net.minecraft.core;

public interface HolderSet<T> {
}
