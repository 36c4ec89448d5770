package app.core;

import kotlin.jvm.functions.Function3;

/** Stand-in (R8 name) for kotlin.jvm.functions.Function3: f is invoke. */
public interface Yv extends Function3 {
    Object f(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return f(p1, p2, p3);
    }
}
