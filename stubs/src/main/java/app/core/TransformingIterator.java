package app.core;

import java.util.ListIterator;

/**
 * Stand-in for Guava's collect.Lists.TransformingSequentialList's TransformedListIterator (package-private there, so
 * written here): elements of the backing iterator pass through the list's transformer; adding and setting are not
 * supported.
 */
public final class TransformingIterator implements ListIterator {
    private final WrappedList list;
    private final ListIterator backing;
    public final int kind;

    public TransformingIterator(WrappedList list, ListIterator backing, int kind) {
        this.list = list;
        this.backing = backing;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public Object next() {
        return list.transformer.apply(backing.next());
    }

    @Override
    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public Object previous() {
        return list.transformer.apply(backing.previous());
    }

    @Override
    public int nextIndex() {
        return backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public void remove() {
        backing.remove();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("not supported");
    }
}
