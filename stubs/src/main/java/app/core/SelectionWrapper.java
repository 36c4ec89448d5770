package app.core;

/**
 * Stand-in for androidx.compose.foundation.text.selection.Selection (Kotlin-internal there), wrapping the real one.
 */
public final class SelectionWrapper {
    public final androidx.compose.foundation.text.selection.Selection selection;

    public SelectionWrapper(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        selection = new androidx.compose.foundation.text.selection.Selection(start.anchor, end.anchor, handlesCrossed);
    }
}
