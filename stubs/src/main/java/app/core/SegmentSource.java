package app.core;

import androidx.compose.ui.text.android.selection.SegmentFinder;

/** Stand-in for compose ui-text's android.selection.SegmentFinder. */
public interface SegmentSource extends SegmentFinder {
}
