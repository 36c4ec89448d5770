package app.core;

import androidx.compose.foundation.text.selection.CrossStatus;

/**
 * Stand-in for androidx.compose.foundation.text.selection.SingleSelectionLayout (R8 name O7; the real class is
 * package-private): c = isStartHandle, d = info, e() = crossStatus as R8's unboxed enum (ordinal + 1, 1 = CROSSED).
 */
public final class O7 {
    public final boolean c;
    public final Object d;
    private final int startSlot;
    private final int endSlot;

    public O7(boolean isStartHandle, int startSlot, int endSlot, gw info) {
        this.c = isStartHandle;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.d = info;
    }

    public int e() {
        CrossStatus status;
        if (startSlot < endSlot) {
            status = CrossStatus.NOT_CROSSED;
        } else if (startSlot > endSlot) {
            status = CrossStatus.CROSSED;
        } else {
            status = ((gw) d).info.getRawCrossStatus();
        }
        return status.ordinal() + 1;
    }
}
