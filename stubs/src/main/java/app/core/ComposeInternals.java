package app.core;

import androidx.compose.runtime.PreconditionsKt;

/**
 * Stand-in for two Compose functions Kotlin can't call, merged by R8 into one static holder: compose-runtime
 * PreconditionsKt.throwIllegalStateException (internal there) and animation-core
 * SuspendAnimationKt.doAnimationFrameWithScale (private there, so reached by reflection).
 */
public final class ComposeInternals {
    private ComposeInternals() {
    }

    public static void doAnimationFrameWithScale(androidx.compose.animation.core.AnimationScope scope, long frameTimeNanos, float durationScale,
            androidx.compose.animation.core.Animation animation, androidx.compose.animation.core.AnimationState state,
            kotlin.jvm.functions.Function1 block) {
        // Any exception the function throws comes out wrapped in a RuntimeException, even an
        // unchecked one, where a direct call to the library function would throw it as it is.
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

    public static void throwIllegalStateException(String message) {
        PreconditionsKt.throwIllegalStateException(message);
    }
}
