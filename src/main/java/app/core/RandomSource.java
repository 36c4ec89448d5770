package app.core;

import java.util.Random;

import app.core.PD;

public final class RandomSource extends RandomProvider {
    public final RandomPool randoms = new RandomPool(2);

    @Override
    public final Random getRandom() {
        // The value from randoms passes through PD.q before the cast to Random.
        Object obj = randoms.get();
        PD.q(obj, "get(...)");
        return (Random) obj;
    }
}
