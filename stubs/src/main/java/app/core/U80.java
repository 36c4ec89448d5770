package app.core;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.functions.Function0;

/** Stand-in for compose-foundation's SelectionAdjustmentKt$updateSelectionBoundary$currentRawLine$2 (R8 name U80). */
public final class U80 implements Function0<Integer> {
    private final gw info;
    private final int currentRawOffset;

    public U80(gw info, int currentRawOffset) {
        this.info = info;
        this.currentRawOffset = currentRawOffset;
    }

    @Override
    public Integer invoke() {
        return ((TextLayoutResult) info.e).getLineForOffset(currentRawOffset);
    }
}
