// Stand-in for DataFixerUpper's Applicative: groups field builders and combines their values.
package com.mojang.datafixers.kinds;

import com.mojang.datafixers.Products;
import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, Mu> {
    <R> App<F, R> combine(List<App<F, ?>> parts, Function<Object[], R> build);

    default <T1> Products.P1<F, T1> group(App<F, T1> t1) {
        return new Products.P1<>(t1);
    }

    default <T1, T2> Products.P2<F, T1, T2> group(App<F, T1> t1, App<F, T2> t2) {
        return group(t1).and(t2);
    }

    default <T1, T2, T3> Products.P3<F, T1, T2, T3> group(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        return group(t1, t2).and(t3);
    }

    default <T1, T2, T3, T4> Products.P4<F, T1, T2, T3, T4> group(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3,
                                                                   App<F, T4> t4) {
        return group(t1, t2, t3).and(t4);
    }

    default <T1, T2, T3, T4, T5> Products.P5<F, T1, T2, T3, T4, T5> group(App<F, T1> t1, App<F, T2> t2,
            App<F, T3> t3, App<F, T4> t4, App<F, T5> t5) {
        return group(t1, t2, t3, t4).and(t5);
    }

    default <T1, T2, T3, T4, T5, T6> Products.P6<F, T1, T2, T3, T4, T5, T6> group(App<F, T1> t1, App<F, T2> t2,
            App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6) {
        return group(t1, t2, t3, t4, t5).and(t6);
    }

    default <T1, T2, T3, T4, T5, T6, T7> Products.P7<F, T1, T2, T3, T4, T5, T6, T7> group(App<F, T1> t1,
            App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7) {
        return group(t1, t2, t3, t4, t5, t6).and(t7);
    }
}
