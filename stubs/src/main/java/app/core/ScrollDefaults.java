package app.core;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollableDefaults;
import androidx.compose.runtime.Composer;

/** Stand-in for androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(). */
public final class ScrollDefaults {
    private ScrollDefaults() {
    }

    public static FlingBehavior flingBehavior(Object composer) {
        return ScrollableDefaults.INSTANCE.flingBehavior((Composer) composer, 0);
    }
}
