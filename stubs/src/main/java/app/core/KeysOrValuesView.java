package app.core;

import java.util.AbstractList;

/** Stand-in for Guava's collect.RegularImmutableMap.KeysOrValuesAsList (offset 0 = keys, 1 = values). */
public final class KeysOrValuesView extends AbstractList {
    private final int offset;
    private final int size;
    private final Object[] table;

    public KeysOrValuesView(int offset, int size, Object[] table) {
        this.offset = offset;
        this.size = size;
        this.table = table;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            // A negative index gets this message too, while Guava says it must not be negative.
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return table[2 * index + offset];
    }

    @Override
    public int size() {
        return size;
    }
}
