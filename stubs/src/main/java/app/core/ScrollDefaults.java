package app.core;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollableDefaults;

/** Stand-in for androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(). */
public final class ScrollDefaults {
    private ScrollDefaults() {
    }

    public static FlingBehavior flingBehavior(Object composer) {
        app.Composer c = app.Composer.wrap(composer);
        FlingBehavior fling = ScrollableDefaults.INSTANCE.flingBehavior(c.real, 0);
        c.sync();
        return fling;
    }
}
