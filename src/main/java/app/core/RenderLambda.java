/*
 * Wraps one animation-frame step as a Function1 over a frame time. Each call reads the animation
 * scope from a shared reference and passes it, with the captured scale, animation, state and
 * completion callback, to ComposeInternals.doAnimationFrameWithScale. The reference is a
 * Ref.ObjectRef, so its scope can be set after this lambda is created.
 */
package app.core;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RenderLambda extends Lambda implements Function1 {
    /**
     * A shared holder; its element can be replaced by whoever holds the same ref, and each call
     * sees the latest value.
     */
    public final Ref.ObjectRef scope;
    public final float scale;
    public final Animation brush;
    public final AnimationState paint;
    public final Function1 onDone;

    public RenderLambda(Ref.ObjectRef scopeRef, float scale, Animation brush, AnimationState paint, Function1 onDone) {
        super(1);
        this.scope = scopeRef;
        this.scale = scale;
        this.brush = brush;
        this.paint = paint;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument may be any Number; it is converted to a long frame time.
        long longValue = ((Number) arg).longValue();
        // scope.element is read at call time, not at construction, and must be set by then or
        // checkNotNull throws.
        Object value = this.scope.element;
        Intrinsics.checkNotNull(value);
        AnimationScope target = (AnimationScope) value;
        AnimationState paint = this.paint;
        Function1 onDone = this.onDone;
        // The frame time, scope and captured values all go to one call; nothing is returned except
        // Unit.
        ComposeInternals.doAnimationFrameWithScale(target, longValue, this.scale, this.brush, paint, onDone);
        return Unit.INSTANCE;
    }
}
