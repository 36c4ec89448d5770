package app.core;

import androidx.compose.animation.core.AnimationScope;

/** Stand-in (R8 name) for androidx.compose.animation.core.AnimationScope, holding the real one. */
public final class I5 {
    public final AnimationScope real;

    public I5(AnimationScope real) {
        this.real = real;
    }
}
