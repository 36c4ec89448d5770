package app.core;

import androidx.compose.foundation.gestures.PressGestureScope;

public final class NoOpOffsetHandler extends cf0 implements Yv {
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        PressGestureScope scope = (PressGestureScope) obj;
        long j = ((UT) obj2).a;
        NoOpOffsetHandler handler = new NoOpOffsetHandler(3, (Qi) obj3);
        Hk0 unit = Hk0.a;
        handler.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        Fj coroutine_suspended = Fj.COROUTINE_SUSPENDED;
        EL.L(result);
        return Hk0.a;
    }

    public NoOpOffsetHandler(int i, Qi qi) {
        super(i, qi);
    }
}
