package app.core;

import androidx.compose.foundation.text.selection.SelectableInfo;

/**
 * Stand-in for androidx.compose.foundation.text.selection.SelectableInfo (R8 name gw), wrapping the real one:
 * a = anchorForOffset, b = rawStartHandleOffset, c = rawEndHandleOffset, d = rawPreviousHandleOffset,
 * e = textLayoutResult.
 */
public final class gw {
    public final SelectableInfo info;
    public final int b;
    public final int c;
    public final int d;
    public final Object e;

    public gw(SelectableInfo info) {
        this.info = info;
        this.b = info.getRawStartHandleOffset();
        this.c = info.getRawEndHandleOffset();
        this.d = info.getRawPreviousHandleOffset();
        this.e = info.getTextLayoutResult();
    }

    public R80 a(int offset) {
        return new R80(info.anchorForOffset(offset));
    }
}
