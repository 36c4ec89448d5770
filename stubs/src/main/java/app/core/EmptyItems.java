package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin-stdlib EmptyList.INSTANCE (emptyList()). */
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
