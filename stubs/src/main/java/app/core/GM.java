package app.core;

import kotlin.collections.MapsKt;

/** Stand-in for kotlin MapsKt (R8 name GM): I = mapCapacity (PublishedApi-internal in Kotlin). */
public final class GM {
    private GM() {
    }

    public static int I(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
