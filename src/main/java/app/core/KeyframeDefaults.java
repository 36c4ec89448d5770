/*
 * Holds keyframeScale, set to 2 during class initialization. Also builds a keyframe table with
 * linear easing whose values are 1.0 at times 0 and 499 and 0.0 at times 500 and 999.
 */
package app.core;

import androidx.compose.animation.core.EasingKt;

public abstract class KeyframeDefaults {
    public static final float keyframeScale;

    static {
        MutableIntObjectMap defaults = IntObjectMapKt.EmptyIntObjectMap;
        MutableIntObjectMap spec = new MutableIntObjectMap();
        // The entries at 499 and 500 make the value hold at 1.0, drop to 0.0 within one time unit,
        // and then hold at 0.0.
        spec.set(0, new KeyframeEntity(Float.valueOf(1.0f), EasingKt.getLinearEasing()));
        spec.set(499, new KeyframeEntity(Float.valueOf(1.0f), EasingKt.getLinearEasing()));
        spec.set(500, new KeyframeEntity(Float.valueOf(0.0f), EasingKt.getLinearEasing()));
        spec.set(999, new KeyframeEntity(Float.valueOf(0.0f), EasingKt.getLinearEasing()));
        keyframeScale = 2;
    }
}
