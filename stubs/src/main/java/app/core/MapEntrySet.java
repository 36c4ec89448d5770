package app.core;

import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractMap;
import java.util.Map;

/** Stand-in for Guava's collect.RegularImmutableMap.EntrySet over the alternating key/value table. */
public final class MapEntrySet extends ReadOnlySet {
    private final ImmutableMap map;
    private final Object[] table;
    private final int size;

    public MapEntrySet(ImmutableMap map, Object[] table, int size) {
        this.map = map;
        this.table = table;
        this.size = size;
    }

    @Override
    public UnmodifiableIterator iterator() {
        return new IndexedIterator(size) {
            @Override
            protected Object get(int index) {
                return new AbstractMap.SimpleImmutableEntry(table[2 * index], table[2 * index + 1]);
            }
        };
    }

    @Override
    public boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object value = entry.getValue();
            return value != null && value.equals(map.get(entry.getKey()));
        }
        return false;
    }

    @Override
    public int size() {
        return size;
    }
}
