package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;

/** Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList (real is the list itself). */
public final class PinnedList {
    public final LazyLayoutPinnedItemList real;

    public PinnedList(LazyLayoutPinnedItemList real) {
        this.real = real;
    }
}
