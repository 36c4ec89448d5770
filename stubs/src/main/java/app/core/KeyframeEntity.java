package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.KeyframesSpec;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for animation-core's KeyframesSpec.KeyframeEntity(value, easing) with the default arc mode (its
 * constructor is internal), wrapping the real one.
 */
public final class KeyframeEntity {
    public final KeyframesSpec.KeyframeEntity entity;

    public KeyframeEntity(Object value, Easing easing) {
        this.entity = (KeyframesSpec.KeyframeEntity) InlineCalls.construct("androidx.compose.animation.core.KeyframesSpec$KeyframeEntity",
                new Class<?>[] {Object.class, Easing.class, int.class, int.class, DefaultConstructorMarker.class}, value, easing, 0, 4, null);
    }
}
