package app.core;

import androidx.compose.runtime.PreconditionsKt;

/**
 * Stand-in for an R8-merged static holder (FJ): G = compose-runtime PreconditionsKt.throwIllegalStateException;
 * n = animation-core SuspendAnimationKt.doAnimationFrameWithScale (private there, so reached by reflection).
 */
public final class FJ {
    private FJ() {
    }

    public static void n(androidx.compose.animation.core.AnimationScope scope, long frameTimeNanos, float durationScale,
            androidx.compose.animation.core.Animation animation, androidx.compose.animation.core.AnimationState state,
            kotlin.jvm.functions.Function1 block) {
        try {
            java.lang.reflect.Method frame = androidx.compose.animation.core.SuspendAnimationKt.class.getDeclaredMethod(
                    "doAnimationFrameWithScale", androidx.compose.animation.core.AnimationScope.class, long.class,
                    float.class, androidx.compose.animation.core.Animation.class,
                    androidx.compose.animation.core.AnimationState.class, kotlin.jvm.functions.Function1.class);
            frame.setAccessible(true);
            frame.invoke(null, scope, frameTimeNanos, durationScale, animation, state, block);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void G(String message) {
        PreconditionsKt.throwIllegalStateException(message);
    }
}
