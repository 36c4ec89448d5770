package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

/** Stand-in for androidx.compose.ui.layout.MeasurePolicy (also named ReadOnlyState), handing on to a real one. */
public interface MeasurePolicyRef extends MeasurePolicy {
    MeasurePolicy real();
}
