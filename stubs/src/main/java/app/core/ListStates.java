package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/** Stand-in for androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState. */
public final class ListStates {
    private ListStates() {
    }

    public static LazyListState remember(int firstVisibleItemIndex, Object composer, int defaults) {
        // The initial scroll offset is fixed at 0 here, whereas rememberLazyListState takes it as
        // an argument.
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, (Composer) composer, 0, defaults);
    }
}
