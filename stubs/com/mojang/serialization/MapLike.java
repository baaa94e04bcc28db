// Stand-in for DataFixerUpper's MapLike.
package com.mojang.serialization;

import org.jetbrains.annotations.Nullable;

public interface MapLike<T> {
    @Nullable
    T get(String key);
}
