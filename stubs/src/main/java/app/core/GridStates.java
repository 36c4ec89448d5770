package app.core;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.Composer;

/** Stand-in for androidx.compose.foundation.lazy.grid.LazyGridStateKt.rememberLazyGridState(). */
public final class GridStates {
    private GridStates() {
    }

    public static LazyGridState remember(Object composer) {
        return LazyGridStateKt.rememberLazyGridState(0, 0, (Composer) composer, 0, 3);
    }
}
