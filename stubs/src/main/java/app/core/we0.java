package app.core;

/**
 * Stand-in (R8 name) for androidx.compose.ui.layout.SubcomposeLayoutState: a = slotReusePolicy,
 * b = _state, a() = state (fails while not attached).
 */
public final class we0 {
    public final ze0 a;
    public uG b;

    public we0(ze0 slotReusePolicy) {
        this.a = slotReusePolicy;
    }

    public uG a() {
        if (b == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return b;
    }
}
