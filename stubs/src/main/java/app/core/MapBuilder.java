package app.core;

import java.util.Arrays;

/**
 * Stand-in for Guava's collect.ImmutableMap.Builder (keysAndValues = alternatingKeysAndValues) building the table of
 * app.core.ImmutableMap the way RegularImmutableMap.create does (package-private there, so written here).
 */
public final class MapBuilder {
    public Object[] keysAndValues;
    private int size;

    public MapBuilder(int initialCapacity) {
        this.keysAndValues = new Object[2 * initialCapacity];
    }

    public MapBuilder put(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
        if (2 * (size + 1) > keysAndValues.length) {
            keysAndValues = Arrays.copyOf(keysAndValues, CapacityUtil.expandedCapacity(keysAndValues.length, 2 * (size + 1)));
        }
        keysAndValues[2 * size] = key;
        keysAndValues[2 * size + 1] = value;
        size++;
        return this;
    }

    public ImmutableMap build() {
        if (size == 0) {
            return ImmutableMap.EMPTY;
        }
        Object[] table = Arrays.copyOf(keysAndValues, 2 * size);
        if (size == 1) {
            return new ImmutableMap(1, null, table);
        }
        return new ImmutableMap(size, hashTable(table, size, tableSize(size)), table);
    }

    /** ImmutableSet.chooseTableSize: a power of two kept at most 70% full. */
    private static int tableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        if (setSize < (int) ((1 << 30) * 0.7)) {
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            while (tableSize * 0.7 < setSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        if (setSize >= 1 << 30) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1 << 30;
    }

    /** Linear probing from the smeared hash; each slot holds a key's index in the table, or all ones when empty. */
    private static Object hashTable(Object[] table, int size, int tableSize) {
        int mask = tableSize - 1;
        int[] slots = new int[tableSize];
        Arrays.fill(slots, -1);
        for (int i = 0; i < size; i++) {
            Object key = table[2 * i];
            for (int h = HashUtil.smear(key.hashCode()); ; h++) {
                h &= mask;
                int previous = slots[h];
                if (previous == -1) {
                    slots[h] = 2 * i;
                    break;
                }
                if (key.equals(table[previous])) {
                    throw new IllegalArgumentException("Multiple entries with same key: " + key + "=" + table[2 * i + 1]
                            + " and " + table[previous] + "=" + table[previous + 1]);
                }
            }
        }
        if (tableSize <= 1 << 7) {
            byte[] bytes = new byte[tableSize];
            for (int h = 0; h < tableSize; h++) {
                bytes[h] = (byte) slots[h];
            }
            return bytes;
        }
        if (tableSize <= 1 << 15) {
            short[] shorts = new short[tableSize];
            for (int h = 0; h < tableSize; h++) {
                shorts[h] = (short) slots[h];
            }
            return shorts;
        }
        return slots;
    }
}
