package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin-stdlib CollectionsKt.take(iterable, n), also named Ce.n1. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List take(List list, int count) {
        return CollectionsKt.take(list, count);
    }
}
