package app.core;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function0;

/** Stand-in for compose-foundation's SelectionAdjustmentKt$updateSelectionBoundary$currentRawLine$2. */
public final class CurrentRawLine implements Function0<Integer> {
    private final SelectableInfo info;
    private final int currentRawOffset;

    public CurrentRawLine(SelectableInfo info, int currentRawOffset) {
        this.info = info;
        this.currentRawOffset = currentRawOffset;
    }

    @Override
    public Integer invoke() {
        return ((TextLayoutResult) info.textLayoutResult).getLineForOffset(currentRawOffset);
    }
}
