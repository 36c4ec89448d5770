package app.core;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomSource extends RandomProvider {
    public final RandomPool randoms = new RandomPool(2);

    @Override
    public final Random getRandom() {
        // The value from randoms passes through Intrinsics.checkNotNullExpressionValue before the cast to Random.
        Object obj = randoms.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
