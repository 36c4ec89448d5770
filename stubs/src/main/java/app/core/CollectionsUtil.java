package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin-stdlib CollectionsKt.getOrNull(list, index), called with the index first. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
