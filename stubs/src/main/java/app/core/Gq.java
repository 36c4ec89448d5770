package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Stand-in (R8 name) for animation-core's easings: b = LinearEasing. */
public final class Gq {
    public static final Easing b = EasingKt.getLinearEasing();

    private Gq() {
    }
}
