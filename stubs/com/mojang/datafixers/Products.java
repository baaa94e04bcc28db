// Stand-in for DataFixerUpper's Products: grouped field builders waiting for a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public interface Products {
    private static <F extends K1> List<App<F, ?>> with(List<App<F, ?>> parts, App<F, ?> next) {
        List<App<F, ?>> all = new ArrayList<>(parts);
        all.add(next);
        return all;
    }

    final class P1<F extends K1, T1> {
        private final List<App<F, ?>> parts;

        public P1(App<F, T1> t1) {
            this.parts = List.of(t1);
        }

        public <T2> P2<F, T1, T2> and(App<F, T2> t2) {
            return new P2<>(with(parts, t2));
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function) {
            return instance.combine(parts, v -> function.apply((T1) v[0]));
        }
    }

    final class P2<F extends K1, T1, T2> {
        private final List<App<F, ?>> parts;

        private P2(List<App<F, ?>> parts) {
            this.parts = parts;
        }

        public <T3> P3<F, T1, T2, T3> and(App<F, T3> t3) {
            return new P3<>(with(parts, t3));
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> function) {
            return instance.combine(parts, v -> function.apply((T1) v[0], (T2) v[1]));
        }
    }

    final class P3<F extends K1, T1, T2, T3> {
        private final List<App<F, ?>> parts;

        private P3(List<App<F, ?>> parts) {
            this.parts = parts;
        }

        public <T4> P4<F, T1, T2, T3, T4> and(App<F, T4> t4) {
            return new P4<>(with(parts, t4));
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function3<T1, T2, T3, R> function) {
            return instance.combine(parts, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]));
        }
    }

    final class P4<F extends K1, T1, T2, T3, T4> {
        private final List<App<F, ?>> parts;

        private P4(List<App<F, ?>> parts) {
            this.parts = parts;
        }

        public <T5> P5<F, T1, T2, T3, T4, T5> and(App<F, T5> t5) {
            return new P5<>(with(parts, t5));
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function4<T1, T2, T3, T4, R> function) {
            return instance.combine(parts, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
        }
    }

    final class P5<F extends K1, T1, T2, T3, T4, T5> {
        private final List<App<F, ?>> parts;

        private P5(List<App<F, ?>> parts) {
            this.parts = parts;
        }

        public <T6> P6<F, T1, T2, T3, T4, T5, T6> and(App<F, T6> t6) {
            return new P6<>(with(parts, t6));
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function5<T1, T2, T3, T4, T5, R> function) {
            return instance.combine(parts,
                    v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
        }
    }

    final class P6<F extends K1, T1, T2, T3, T4, T5, T6> {
        private final List<App<F, ?>> parts;

        private P6(List<App<F, ?>> parts) {
            this.parts = parts;
        }

        public <T7> P7<F, T1, T2, T3, T4, T5, T6, T7> and(App<F, T7> t7) {
            return new P7<>(with(parts, t7));
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
            return instance.combine(parts,
                    v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]));
        }
    }

    final class P7<F extends K1, T1, T2, T3, T4, T5, T6, T7> {
        private final List<App<F, ?>> parts;

        private P7(List<App<F, ?>> parts) {
            this.parts = parts;
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> function) {
            return instance.combine(parts, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3],
                    (T5) v[4], (T6) v[5], (T7) v[6]));
        }
    }
}
