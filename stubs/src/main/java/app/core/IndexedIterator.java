package app.core;

import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

/** Stand-in for Guava's collect.AbstractIndexedListIterator (package-private there, so written here). */
public abstract class IndexedIterator extends UnmodifiableIterator {
    private final int size;
    private int position;

    /**
     * Always starts at index 0; Guava's also takes a start position and can move backward.
     */
    protected IndexedIterator(int size) {
        this.size = size;
    }

    protected abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(position++);
    }
}
