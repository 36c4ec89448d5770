package app.core;

import androidx.compose.ui.Alignment;

/** Stand-in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy (see BoxSupport). */
public final class StateKt {
    private StateKt() {
    }

    public static ReadOnlyState collectAsState(Alignment alignment, boolean propagateMinConstraints) {
        return BoxSupport.boxPolicy(alignment, propagateMinConstraints);
    }
}
