package app.core;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for R8 name X1: at JobScope's site kotlinx.coroutines' Job.Key (T), a CoroutineContext key. */
public final class X1 implements CoroutineContext.Key {
    public static final X1 T = new X1();

    private X1() {
    }
}
