// Stand-in for DataFixerUpper's Applicative.
package com.mojang.datafixers.kinds;

import com.mojang.datafixers.Products;
import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, Mu> {
    <R> App<F, R> combine(List<App<F, ?>> parts, Function<Object[], R> build);

    default <T1> Products.P1<F, T1> group(App<F, T1> t1) {
        return new Products.P1<>(t1);
    }

    default <T1, T2, T3, T4, T5, T6, T7> Products.P7<F, T1, T2, T3, T4, T5, T6, T7> group(App<F, T1> t1,
            App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7) {
        return new Products.P7<>(List.of(t1, t2, t3, t4, t5, t6, t7));
    }
}
