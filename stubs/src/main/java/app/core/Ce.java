package app.core;

import java.util.List;

/** Stand-in (R8 name) for kotlin-stdlib CollectionsKt: n1 = take (see ListUtils). */
public final class Ce {
    private Ce() {
    }

    public static List n1(List list, int count) {
        return ListUtils.take(list, count);
    }
}
