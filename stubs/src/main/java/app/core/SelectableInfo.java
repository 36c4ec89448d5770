package app.core;

/**
 * Stand-in for androidx.compose.foundation.text.selection.SelectableInfo (Kotlin-internal there), wrapping the
 * real one.
 */
public final class SelectableInfo {
    public final androidx.compose.foundation.text.selection.SelectableInfo info;
    public final int rawStartHandleOffset;
    public final int rawEndHandleOffset;
    public final int rawPreviousHandleOffset;
    public final Object textLayoutResult;

    public SelectableInfo(androidx.compose.foundation.text.selection.SelectableInfo info) {
        this.info = info;
        this.rawStartHandleOffset = info.getRawStartHandleOffset();
        this.rawEndHandleOffset = info.getRawEndHandleOffset();
        this.rawPreviousHandleOffset = info.getRawPreviousHandleOffset();
        this.textLayoutResult = info.getTextLayoutResult();
    }

    public AnchorInfo anchorForOffset(int offset) {
        return new AnchorInfo(info.anchorForOffset(offset));
    }
}
