package app.core;

/** Stand-in for androidx.compose.ui.layout.MeasurePolicy (see MeasurePolicyRef). */
public interface ReadOnlyState extends MeasurePolicyRef {
}
