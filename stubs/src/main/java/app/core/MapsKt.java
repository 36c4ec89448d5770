package app.core;

/** Stand-in for kotlin.collections.MapsKt.mapCapacity (PublishedApi-internal in Kotlin). */
public final class MapsKt {
    private MapsKt() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
