package app.core;

import androidx.compose.runtime.collection.MutableVector;
import java.util.List;

/** Stand-in for androidx.compose.runtime.collection.MutableVector (R8 name vR), wrapping a real vector. */
public final class vR<T> {
    private final MutableVector<T> vector;
    /** size. */
    public int m;

    public vR(T[] content) {
        vector = new MutableVector<>(content, 0);
    }

    /** addAll(index, elements). */
    public boolean c(int index, List<? extends T> elements) {
        boolean changed = vector.addAll(index, elements);
        m = vector.getSize();
        return changed;
    }

    /** isNotEmpty(). */
    public boolean l() {
        return vector.isNotEmpty();
    }

    /** removeAt(index). */
    public T n(int index) {
        T removed = vector.removeAt(index);
        m = vector.getSize();
        return removed;
    }
}
