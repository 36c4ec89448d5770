package app;

import androidx.compose.foundation.gestures.ScrollScope;

/** Stand-in for the ScrollScope of compose-foundation's DefaultScrollableState: scrollBy hands each delta to the state. */
public final class DeltaScope implements ScrollScope {
    public final DeltaScrollState state;

    public DeltaScope(DeltaScrollState state) {
        this.state = state;
    }

    @Override
    public float scrollBy(float pixels) {
        if (Float.isNaN(pixels)) {
            return 0f;
        }
        float delta = state.dispatchRawDelta(pixels);
        state.lastScrolledForward.setValue(delta > 0f);
        state.lastScrolledBackward.setValue(delta < 0f);
        return delta;
    }
}
