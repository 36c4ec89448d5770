package app.core;

import kotlin.ResultKt;

/** Stand-in (R8 name) for kotlin.ResultKt: L = throwOnFailure. */
public final class EL {
    private EL() {
    }

    public static void L(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
