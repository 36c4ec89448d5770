package app.core;

import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for compose-foundation's SelectionAdjustmentKt$updateSelectionBoundary$anchorSnappedToWordBoundary$2
 * (R8 name T80), handing on to the library's (private) snapToWordBoundary.
 */
public final class T80 implements Function0<R80> {
    private final gw info;
    private final int currentRawOffset;
    private final int otherRawOffset;
    private final O7 layout;
    private final Lazy<Integer> currentRawLine;

    public T80(gw info, int currentRawOffset, int otherRawOffset, O7 layout, Lazy<Integer> currentRawLine) {
        this.info = info;
        this.currentRawOffset = currentRawOffset;
        this.otherRawOffset = otherRawOffset;
        this.layout = layout;
        this.currentRawLine = currentRawLine;
    }

    @Override
    public R80 invoke() {
        try {
            Method snap = SelectionAdjustmentKt.class.getDeclaredMethod("snapToWordBoundary", SelectableInfo.class,
                    int.class, int.class, int.class, boolean.class, boolean.class);
            snap.setAccessible(true);
            return new R80((Selection.AnchorInfo) snap.invoke(null, info.info, currentRawLine.getValue(),
                    currentRawOffset, otherRawOffset, layout.c, layout.e() == 1));
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
