package app.core;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;

/** Stand-in for compose-animation's platformFlingScrollFriction. */
public final class TuningValues {
    public static final float value = SplineBasedFloatDecayAnimationSpec_androidKt.getPlatformFlingScrollFriction();

    private TuningValues() {
    }
}
