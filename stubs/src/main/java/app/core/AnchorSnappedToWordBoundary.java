package app.core;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for compose-foundation's SelectionAdjustmentKt$updateSelectionBoundary$anchorSnappedToWordBoundary$2,
 * handing on to the library's (private) snapToWordBoundary.
 */
public final class AnchorSnappedToWordBoundary implements Function0<AnchorInfo> {
    private final SelectableInfo info;
    private final int currentRawOffset;
    private final int otherRawOffset;
    private final SingleSelectionLayout layout;
    private final Lazy<Integer> currentRawLine;

    public AnchorSnappedToWordBoundary(SelectableInfo info, int currentRawOffset, int otherRawOffset,
            SingleSelectionLayout layout, Lazy<Integer> currentRawLine) {
        this.info = info;
        this.currentRawOffset = currentRawOffset;
        this.otherRawOffset = otherRawOffset;
        this.layout = layout;
        this.currentRawLine = currentRawLine;
    }

    @Override
    public AnchorInfo invoke() {
        try {
            Method snap = SelectionAdjustmentKt.class.getDeclaredMethod("snapToWordBoundary",
                    androidx.compose.foundation.text.selection.SelectableInfo.class,
                    int.class, int.class, int.class, boolean.class, boolean.class);
            snap.setAccessible(true);
            return new AnchorInfo((Selection.AnchorInfo) snap.invoke(null, info.info, currentRawLine.getValue(),
                    currentRawOffset, otherRawOffset, layout.isStartHandle, layout.getCrossStatus() == 1));
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            // A cause that is not a RuntimeException, such as an Error or a checked exception
            // thrown by snapToWordBoundary, comes out wrapped in an IllegalStateException. The
            // library's own lambda calls the function directly, so the same throwable would pass
            // through unwrapped.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
