package app.core;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;

/** Stand-in for kotlin.random.AbstractPlatformRandom (getRandom = getImpl): a real kotlin Random. */
public abstract class RandomProvider extends AbstractPlatformRandom {
    public abstract Random getRandom();

    @Override
    public Random getImpl() {
        return getRandom();
    }
}
