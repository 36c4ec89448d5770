/*
 * Three-argument suspend handler that receives a press-gesture scope, a packed offset and a
 * continuation, and does no work. invoke builds a fresh handler bound to the continuation, runs
 * its body once and returns Unit without suspending.
 */
package app.core;

import androidx.compose.foundation.gestures.PressGestureScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class NoOpOffsetHandler extends RawSuspendLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PressGestureScope scope = (PressGestureScope) obj;
        long j = ((BoxedOffset) obj2).packedValue;
        NoOpOffsetHandler handler = new NoOpOffsetHandler(3, (Continuation) obj3);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the resumed value is a failed Result; otherwise the body
        // returns Unit at once.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public NoOpOffsetHandler(int i, Continuation continuation) {
        super(i, continuation);
    }
}
