package app.core;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

/** Stand-in for androidx.compose.foundation.lazy.grid.LazyGridStateKt.rememberLazyGridState(). */
public final class GridStates {
    private GridStates() {
    }

    public static LazyGridState remember(Object composer) {
        app.Composer c = app.Composer.wrap(composer);
        LazyGridState state = LazyGridStateKt.rememberLazyGridState(0, 0, c.real, 0, 3);
        c.sync();
        return state;
    }
}
