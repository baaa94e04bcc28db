// Stand-in for DataFixerUpper's MapLike: the named entries of one encoded object.
package com.mojang.serialization;

import org.jetbrains.annotations.Nullable;

public interface MapLike<T> {
    @Nullable
    T get(String key);
}
