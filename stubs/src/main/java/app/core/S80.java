package app.core;

import androidx.compose.foundation.text.selection.Selection;

/** Stand-in for androidx.compose.foundation.text.selection.Selection (R8 name S80), wrapping the real one. */
public final class S80 {
    public final Selection selection;

    public S80(R80 start, R80 end, boolean handlesCrossed) {
        selection = new Selection(start.anchor, end.anchor, handlesCrossed);
    }
}
