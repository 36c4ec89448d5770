/*
 * Read-only Map that keeps keys and values alternately in one Object array, each key followed by
 * its value. An optional open-addressed hash table stores indexes into that array. Lookups probe
 * that table. The entry, key and value views wrap the same array and are created on first use,
 * then cached in transient fields. Every mutator throws UnsupportedOperationException. copyOf
 * returns an existing instance or rebuilds the map through MapBuilder.
 */
package app.core;

import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

public final class ImmutableMap implements Map, Serializable {

    /**
     * EMPTY has size 0 and no hash table, so get returns null for every key.
     */
    public static final ImmutableMap EMPTY = new ImmutableMap(0, null, new Object[0]);
    /**
     * get reads this as a byte[], a short[] or otherwise an int[]. Each slot holds a key's index
     * in table, and empty slots hold 255, 65535 or -1 respectively.
     */
    public final transient Object hashTable;
    public final transient Object[] table;
    public final transient int size;
    public transient MapEntrySet entrySetCache;
    public transient MapKeySet keySetCache;
    public transient KeysOrValuesView valuesCache;

    public ImmutableMap(int size, Object hashTable, Object[] table) {
        this.hashTable = hashTable;
        this.table = table;
        this.size = size;
    }

    public static ImmutableMap copyOf(Map map) {
        // An existing instance cannot change, so it is returned without copying.
        if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
            ImmutableMap m = (ImmutableMap) map;
            m.getClass();
            return m;
        }
        Iterable es = map.entrySet();
        // A Collection entry set sizes the builder to its size, and any other Iterable starts it
        // at 4.
        int cap = es instanceof Collection ? ((Collection) es).size() : 4;
        MapBuilder m = new MapBuilder(cap);
        if (es instanceof Collection) {
            // Each entry takes two array slots, so 5 entries need 10. If the builder's array is
            // shorter, it is grown with expandedCapacity before the loop.
            if (((Collection) es).size() * 2 > ((Object[]) m.keysAndValues).length) {
                m.keysAndValues = Arrays.copyOf((Object[]) m.keysAndValues, CapacityUtil.expandedCapacity(((Object[]) m.keysAndValues).length, ((Collection) es).size() * 2));
            }
        }

        java.util.Iterator it = ((Iterable) es).iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            // Entries are added in the source map's iteration order.
            m.put(e.getKey(), e.getValue());
        }
        return m.build();
    }

    /**
     * Built on the first call over the same table and size, then reused from entrySetCache.
     */
    public final ReadOnlySet entrySet() {
        MapEntrySet es = this.entrySetCache;
        if (es == null) {
            es = new MapEntrySet(this, this.table, this.size);
            this.entrySetCache = es;
        }
        return es;
    }

    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final boolean containsKey(Object key) {
        // A null from get is treated as absence, so a null key is never contained.
        return this.get(key) != null;
    }

    public final boolean containsValue(Object value) {
        KeysOrValuesView vs = this.valuesCache;
        if (vs == null) {
            vs = new KeysOrValuesView(1, this.size, this.table);
            this.valuesCache = vs;
        }

        return vs.contains(value);
    }

    public final boolean equals(Object object) {
        return FontUtils.mapEquals(object, this);
    }

    public final Object get(Object key) {
        Object result = null;

        b:
        {
            c:
            {
                // A null key matches nothing and yields null.
                if (key != null) {
                    // With exactly one entry no hash table is probed: the key at table[0] is
                    // compared directly, and table[1] is the value.
                    if (this.size == 1) {
                        Object client = this.table[0];
                        Objects.requireNonNull(client);
                        if (client.equals(key)) {
                            result = this.table[1];
                            Objects.requireNonNull(result);
                            break b;
                        }
                    } else if (this.hashTable != null) {
                        if (this.hashTable instanceof byte[]) {
                            byte[] hash = (byte[]) this.hashTable;
                            int mask = hash.length - 1;

                            int h;
                            int indexBack;
                            // Linear probing starts at the smeared hash and steps by one until it
                            // finds the key or an empty slot. Masking wraps the index correctly
                            // only for a power-of-two length, and the loop ends only if such a
                            // slot exists.
                            for (h = HashUtil.smear(key.hashCode()); true; ++h) {
                                h &= mask;
                                // Masking with 255 reads the byte as unsigned, so a stored -1
                                // becomes 255, the empty marker, and indexes up to 254 fit.
                                indexBack = hash[h] & 255;
                                if (indexBack == 255) {
                                    break c;
                                }

                                if (key.equals(this.table[indexBack])) {
                                    // indexBack ^ 1 turns a key's even index into the index of its
                                    // value; for example, 6 becomes 7.
                                    result = this.table[indexBack ^ 1];
                                    break b;
                                }
                            }
                        }

                        if (this.hashTable instanceof short[]) {
                            short[] hash2 = (short[]) this.hashTable;
                            int mask = hash2.length - 1;

                            int h;
                            int indexBack;
                            for (h = HashUtil.smear(key.hashCode()); true; ++h) {
                                h &= mask;
                                // Same probe with unsigned shorts, where 65535 marks an empty
                                // slot.
                                indexBack = hash2[h] & '\uffff';
                                if (indexBack == '\uffff') {
                                    break c;
                                }

                                if (key.equals(this.table[indexBack])) {
                                    result = this.table[indexBack ^ 1];
                                    break b;
                                }
                            }
                        }

                        // Any other non-null table is cast to int[], where -1 marks an empty slot.
                        int[] hash3 = (int[]) this.hashTable;
                        int mask = hash3.length - 1;

                        int h;
                        int indexBack;
                        for (h = HashUtil.smear(key.hashCode()); true; ++h) {
                            h &= mask;
                            indexBack = hash3[h];
                            if (indexBack == -1) {
                                break c;
                            }

                            if (key.equals(this.table[indexBack])) {
                                result = this.table[indexBack ^ 1];
                                break b;
                            }
                        }
                    }
                }
            }

            result = null;
        }

        if (result == null) {
            return null;
        }
        return result;
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        Object result = this.get(key);
        // A present key returns its value, and a null from get falls back to defaultValue.
        return result != null ? result : defaultValue;
    }

    public final int hashCode() {
        return SetHashing.hashOfSet(this.entrySet());
    }

    public final boolean isEmpty() {
        return this.size() == 0;
    }

    public final Set keySet() {
        MapKeySet ks = this.keySetCache;
        if (ks == null) {
            ks = new MapKeySet(this, new KeysOrValuesView(0, this.size, this.table));
            this.keySetCache = ks;
        }
        return ks;
    }

    public final int size() {
        return this.size;
    }

    public final String toString() {
        int n = this.size;
        CommonUtil.checkNonNegative("size", n);
        // Presizes the builder at 8 characters per entry, so size 10 gives 80. The long multiply
        // and the cap of 2^30 keep the capacity from overflowing int.
        StringBuilder sb = new StringBuilder((int) Math.min((long) n * 8L, 1073741824L));
        sb.append('{');
        UnmodifiableIterator entries = ((MapEntrySet) this.entrySet()).iterator();
        IndexedIterator iterator = (IndexedIterator) entries;
        boolean first = true;

        while (true) {
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // first suppresses the separator before the first entry, giving output such as
                // {a=1, b=2}.
                if (!first) {
                    sb.append(", ");
                }

                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
                first = false;
            }

            sb.append('}');
            return sb.toString();
        }
    }

    public final Collection values() {
        KeysOrValuesView vs = this.valuesCache;
        if (vs == null) {
            vs = new KeysOrValuesView(1, this.size, this.table);
            this.valuesCache = vs;
        }

        return vs;
    }

}
