package app.core;

import androidx.compose.runtime.CompositionContext;

/** Stand-in (R8 name) for androidx.compose.runtime.CompositionContext, holding the real one. */
public final class nh {
    public final CompositionContext real;

    public nh(CompositionContext real) {
        this.real = real;
    }
}
