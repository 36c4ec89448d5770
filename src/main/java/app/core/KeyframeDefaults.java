package app.core;

import androidx.compose.animation.core.EasingKt;

public abstract class KeyframeDefaults {
    public static final float keyframeScale;

    static {
        WQ defaults = tD.a;
        WQ spec = new WQ();
        // Equal values at 0 and 499, then at 500 and 999, keep each half flat.
        spec.h(0, new CF(Float.valueOf(1.0f), EasingKt.getLinearEasing()));
        spec.h(499, new CF(Float.valueOf(1.0f), EasingKt.getLinearEasing()));
        spec.h(500, new CF(Float.valueOf(0.0f), EasingKt.getLinearEasing()));
        spec.h(999, new CF(Float.valueOf(0.0f), EasingKt.getLinearEasing()));
        keyframeScale = 2;
    }
}
