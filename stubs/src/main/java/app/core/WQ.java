package app.core;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;

/** Stand-in (R8 name) for androidx.collection's IntObjectMap / MutableIntObjectMap (h = set). */
public final class WQ {
    public final IntObjectMap map;

    public WQ() {
        this(new MutableIntObjectMap());
    }

    public WQ(IntObjectMap map) {
        this.map = map;
    }

    public void h(int key, CF value) {
        ((MutableIntObjectMap) map).set(key, value.entity);
    }
}
