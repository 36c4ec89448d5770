package app.core;

/** Stand-in for androidx.collection's IntObjectMapKt: EmptyIntObjectMap, the shared empty map (private there). */
public final class IntObjectMapKt {
    public static final MutableIntObjectMap EmptyIntObjectMap = new MutableIntObjectMap(androidx.collection.IntObjectMapKt.emptyIntObjectMap());

    private IntObjectMapKt() {
    }
}
