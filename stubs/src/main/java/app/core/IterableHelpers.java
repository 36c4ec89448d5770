package app.core;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt.contains(Iterable, element). */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }
}
