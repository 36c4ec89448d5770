/*
 * Presents a List as a sequential list whose element access goes through TransformingIterator with
 * the given transformer, while size, emptiness and range removal act directly on the wrapped list.
 */
package app.core;

import com.google.common.base.Function;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class WrappedList extends AbstractSequentialList implements Serializable {
    public final AbstractCollection delegate;
    public final Function transformer;

    public WrappedList(List list, Function transformer) {
        // Null check on the wrapped list.
        list.getClass();
        // The list must also be an AbstractCollection, or this cast throws ClassCastException.
        this.delegate = (AbstractCollection) list;
        this.transformer = transformer;
    }

    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    public final ListIterator listIterator(int index) {
        // AbstractSequentialList routes get, set, add, remove and iteration through this iterator,
        // which starts at index in the wrapped list.
        return new TransformingIterator(this, ((List) this.delegate).listIterator(index), 1);
    }

    /**
     * Clearing the subList view removes fromIndex inclusive to toIndex exclusive from the wrapped
     * list itself.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        ((List) this.delegate).subList(fromIndex, toIndex).clear();
    }

    public final int size() {
        return this.delegate.size();
    }
}
