package app.core;

import java.util.Random;

/** Stand-in for kotlin.random.FallbackThreadLocalRandom's per-thread java.util.Random holder. */
public final class RandomPool extends ThreadLocal<Object> {
    /**
     * The kind is stored but never read; initialValue gives a new Random for every kind.
     */
    public final int kind;

    public RandomPool(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
