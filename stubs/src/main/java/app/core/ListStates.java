package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

/** Stand-in for androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState. */
public final class ListStates {
    private ListStates() {
    }

    public static LazyListState remember(int firstVisibleItemIndex, Object composer, int defaults) {
        app.Composer c = app.Composer.wrap(composer);
        LazyListState state = LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, c.real, 0, defaults);
        c.sync();
        return state;
    }
}
