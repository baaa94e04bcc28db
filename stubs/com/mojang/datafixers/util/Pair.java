// Stand-in for DataFixerUpper's Pair: two values held together (named only as a return type here).
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
}
