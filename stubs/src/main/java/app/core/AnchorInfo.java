package app.core;

import androidx.compose.ui.text.style.ResolvedTextDirection;

/** Stand-in for androidx.compose.foundation.text.selection.Selection.AnchorInfo (Kotlin-internal there). */
public final class AnchorInfo {
    public final androidx.compose.foundation.text.selection.Selection.AnchorInfo anchor;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(ResolvedTextDirection direction, int offset, long selectableId) {
        this(new androidx.compose.foundation.text.selection.Selection.AnchorInfo(direction, offset, selectableId));
    }

    public AnchorInfo(androidx.compose.foundation.text.selection.Selection.AnchorInfo anchor) {
        this.anchor = anchor;
        this.offset = anchor.getOffset();
        this.selectableId = anchor.getSelectableId();
    }
}
