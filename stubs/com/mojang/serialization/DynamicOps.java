// Stand-in for DataFixerUpper's DynamicOps.
package com.mojang.serialization;

import java.util.stream.Stream;

/**
 * Read side only; DataFixerUpper's DynamicOps also creates values for encoding.
 */
public interface DynamicOps<T> {
    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<MapLike<T>> getMap(T input);
}
