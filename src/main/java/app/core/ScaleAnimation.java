package app.core;

import androidx.compose.runtime.State;

/** A escala animada de um cartão com foco ou apertado (1 em repouso). */
public final class ScaleAnimation {
    public final State<Float> scale;

    public ScaleAnimation(State<Float> scale) {
        this.scale = scale;
    }
}
