package app.core;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.LazyKt.lazy(initializer). */
public final class Lazies {
    private Lazies() {
    }

    public static LazyValue create(Function0 initializer) {
        return new LazyValue(LazyKt.lazy(initializer));
    }
}
