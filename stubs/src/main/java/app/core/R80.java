package app.core;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.ui.text.style.ResolvedTextDirection;

/** Stand-in for androidx.compose.foundation.text.selection.Selection.AnchorInfo (R8 name R80): b = offset, c = selectableId. */
public final class R80 {
    public final Selection.AnchorInfo anchor;
    public final int b;
    public final long c;

    public R80(ResolvedTextDirection direction, int offset, long selectableId) {
        this(new Selection.AnchorInfo(direction, offset, selectableId));
    }

    public R80(Selection.AnchorInfo anchor) {
        this.anchor = anchor;
        this.b = anchor.getOffset();
        this.c = anchor.getSelectableId();
    }
}
