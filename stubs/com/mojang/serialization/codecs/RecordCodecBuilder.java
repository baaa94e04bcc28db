// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a MapCodec from grouped fields and a constructor.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> implements K1 {
    }

    private final MapCodec<F> decoder;

    private RecordCodecBuilder(MapCodec<F> decoder) {
        this.decoder = decoder;
    }

    @SuppressWarnings("unchecked")
    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    /**
     * The getter is dropped here; DataFixerUpper's builder keeps it to read each field from the
     * object when encoding.
     */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec);
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return unbox(builder.apply(new Instance<>())).decoder;
    }

    public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>> {
        public static final class Mu<O> {
        }

        @Override
        public <R> App<RecordCodecBuilder.Mu<O>, R> combine(List<App<RecordCodecBuilder.Mu<O>, ?>> parts,
                                                             Function<Object[], R> build) {
            return new RecordCodecBuilder<>(new MapCodec<>() {
                public <T> DataResult<R> decode(DynamicOps<T> ops, MapLike<T> input) {
                    Object[] values = new Object[parts.size()];
                    for (int i = 0; i < values.length; i++) {
                        DataResult<?> result = unbox(parts.get(i)).decoder.decode(ops, input);
                        if (result instanceof DataResult.Error<?> e) return DataResult.error(e.messageSupplier());
                        values[i] = result.result().orElse(null);
                    }
                    return DataResult.success(build.apply(values));
                }
            });
        }
    }
}
