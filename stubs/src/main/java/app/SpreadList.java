package app;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for kotlin.jvm.internal.SpreadBuilder: the list it builds is read as items. */
public final class SpreadList {
    public final ArrayList<Object> items;

    public SpreadList(int size) {
        this.items = new ArrayList<>(size);
    }

    public void addSpread(Object[] elements) {
        Collections.addAll(items, elements);
    }
}
