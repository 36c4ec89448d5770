package app.core;

import androidx.compose.animation.core.AnimationVector2D;

/** Stand-in for animation-core's AnimationVector2D. */
public final class FloatPair {
    public final AnimationVector2D vector;

    public FloatPair(float v1, float v2) {
        this.vector = new AnimationVector2D(v1, v2);
    }
}
