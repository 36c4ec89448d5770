package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in (R8 name) for kotlin.collections.EmptyList: k = emptyList(). */
public final class kr {
    public static final List k = CollectionsKt.emptyList();

    private kr() {
    }
}
