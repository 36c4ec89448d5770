package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Stand-in (R8 name) for kotlin.coroutines.Continuation (of: a real continuation under this name). */
public interface Qi extends Continuation<Object> {
    static Qi of(Continuation continuation) {
        if (continuation == null || continuation instanceof Qi) {
            return (Qi) continuation;
        }
        Continuation<Object> real = continuation;
        return new Qi() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
