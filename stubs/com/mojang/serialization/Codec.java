// Stand-in for DataFixerUpper's Codec: decodes a value from any DynamicOps data.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Decoding only here: there is no encode, unlike DataFixerUpper's Codec, which both encodes and
 * decodes.
 */
public interface Codec<A> {
    Codec<Integer> INT = numeric(Number::intValue);
    Codec<Long> LONG = numeric(Number::longValue);
    Codec<Float> FLOAT = numeric(Number::floatValue);
    Codec<Double> DOUBLE = numeric(Number::doubleValue);
    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    static <A> Codec<A> unit(java.util.function.Supplier<A> value) {
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return DataResult.success(value.get());
            }
        };
    }

    private static <N extends Number> Codec<N> numeric(Function<Number, N> convert) {
        return new Codec<>() {
            public <T> DataResult<N> parse(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(convert);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return field(name, DataResult.error(() -> "No key " + name));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, DataResult.success(defaultValue));
    }

    private MapCodec<A> field(String name, DataResult<A> whenAbsent) {
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) return whenAbsent;
                return Codec.this.parse(ops, value).mapError(e -> name + ": " + e);
            }
        };
    }

    /**
     * The from function is never used in this stub; DataFixerUpper needs it for encoding.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return Codec.this.parse(ops, input).map(to);
            }
        };
    }

    default Codec<List<A>> listOf() {
        return new Codec<>() {
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> values = new ArrayList<>();
                    for (T element : (Iterable<T>) stream::iterator) {
                        DataResult<A> result = Codec.this.parse(ops, element);
                        if (result instanceof DataResult.Error<A> e) {
                            int index = values.size();
                            return DataResult.error(() -> "[" + index + "]: " + e.message());
                        }
                        values.add(result.getOrThrow());
                    }
                    return DataResult.success(values);
                });
            }
        };
    }
}
