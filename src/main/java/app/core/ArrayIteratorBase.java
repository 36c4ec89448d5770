/*
 * Base for iterators that read from an Object array without changing it. reset points the iterator
 * at a buffer, a size and a starting index, and hasNext compares index with size.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ArrayIteratorBase implements Iterator, KMappedMarker {
    /**
     * Starts from TrieNode.EMPTY.buffer until reset supplies a buffer.
     */
    public Object[] buffer = TrieNode.EMPTY.buffer;
    public int index;
    public int size;

    public final void reset(int size, int index, Object[] buffer) {
        this.buffer = buffer;
        this.size = size;
        this.index = index;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // hasNext only reads index and size, and nothing in this class advances index.
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
