package app.core;

import androidx.collection.IntObjectMap;

/**
 * Stand-in for androidx.collection's MutableIntObjectMap holding KeyframeEntity values (set stores the real entity),
 * wrapping the real map.
 */
public final class MutableIntObjectMap {
    public final IntObjectMap map;

    public MutableIntObjectMap() {
        this(new androidx.collection.MutableIntObjectMap());
    }

    public MutableIntObjectMap(IntObjectMap map) {
        this.map = map;
    }

    public void set(int key, KeyframeEntity value) {
        ((androidx.collection.MutableIntObjectMap) map).set(key, value.entity);
    }
}
