package app.core;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

/**
 * Stand-in for androidx.compose.ui.layout.SubcomposeLayoutState's internals (slotReusePolicy, _state, and
 * getState(), which fails while not attached).
 */
public final class SubcomposeLayoutStateInternals {
    public final SubcomposeSlotReusePolicy slotReusePolicy;
    public SubcompositionsState _state;

    public SubcomposeLayoutStateInternals(SubcomposeSlotReusePolicy slotReusePolicy) {
        this.slotReusePolicy = slotReusePolicy;
    }

    public SubcompositionsState getState() {
        if (_state == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return _state;
    }
}
