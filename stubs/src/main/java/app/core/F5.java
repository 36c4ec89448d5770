package app.core;

import androidx.compose.animation.core.Animation;

/** Stand-in (R8 name) for androidx.compose.animation.core.Animation, holding the real one. */
public final class F5 {
    public final Animation real;

    public F5(Animation real) {
        this.real = real;
    }
}
