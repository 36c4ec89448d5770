package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin MapsKt (R8 name GM): I = mapCapacity, K = mapOf(vararg pairs). */
public final class GM {
    private GM() {
    }

    public static int I(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> K(YV<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));
        for (YV<? extends K, ? extends V> pair : pairs) {
            map.put(pair.k, pair.l);
        }
        return map;
    }
}
