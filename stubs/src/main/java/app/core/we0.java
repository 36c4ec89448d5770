package app.core;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

/**
 * Stand-in (R8 name) for androidx.compose.ui.layout.SubcomposeLayoutState: a = slotReusePolicy,
 * b = _state, a() = state (fails while not attached).
 */
public final class we0 {
    public final SubcomposeSlotReusePolicy a;
    public uG b;

    public we0(SubcomposeSlotReusePolicy slotReusePolicy) {
        this.a = slotReusePolicy;
    }

    public uG a() {
        if (b == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return b;
    }
}
