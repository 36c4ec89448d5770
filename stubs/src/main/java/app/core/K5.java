package app.core;

import androidx.compose.animation.core.AnimationState;

/** Stand-in (R8 name) for androidx.compose.animation.core.AnimationState, holding the real one. */
public final class K5 {
    public final AnimationState real;

    public K5(AnimationState real) {
        this.real = real;
    }
}
