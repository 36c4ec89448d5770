package app.core;

import androidx.compose.foundation.text.selection.CrossStatus;

/**
 * Stand-in for androidx.compose.foundation.text.selection.SingleSelectionLayout (the real class is
 * package-private): getCrossStatus() gives the crossStatus as R8's unboxed enum (ordinal + 1, 1 = CROSSED).
 */
public final class SingleSelectionLayout {
    public final boolean isStartHandle;
    public final Object info;
    private final int startSlot;
    private final int endSlot;

    public SingleSelectionLayout(boolean isStartHandle, int startSlot, int endSlot, SelectableInfo info) {
        this.isStartHandle = isStartHandle;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.info = info;
    }

    public int getCrossStatus() {
        CrossStatus status;
        if (startSlot < endSlot) {
            status = CrossStatus.NOT_CROSSED;
        } else if (startSlot > endSlot) {
            status = CrossStatus.CROSSED;
        } else {
            status = ((SelectableInfo) info).info.getRawCrossStatus();
        }
        return status.ordinal() + 1;
    }
}
