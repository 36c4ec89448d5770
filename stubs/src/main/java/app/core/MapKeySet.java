package app.core;

import java.util.Iterator;

/** Stand-in for Guava's collect.RegularImmutableMap.KeySet. */
public final class MapKeySet extends ReadOnlySet {
    private final ImmutableMap map;
    private final KeysOrValuesView list;

    public MapKeySet(ImmutableMap map, KeysOrValuesView list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator(list.size()) {
            @Override
            protected Object get(int index) {
                return list.get(index);
            }
        };
    }

    @Override
    public boolean contains(Object object) {
        return map.get(object) != null;
    }

    @Override
    public int size() {
        return map.size();
    }
}
