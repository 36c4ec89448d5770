package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Stand-in for androidx.compose.ui.layout.MeasurePolicy (also named ReadOnlyState), handing on to a real one. */
public interface MeasurePolicyRef extends MeasurePolicy {
    MeasurePolicy real();

    /** BoxKt.maybeCachedBoxMeasurePolicy (published for inline use; called from Java). */
    static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
