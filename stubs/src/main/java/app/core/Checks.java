package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics as SignatureVerifier calls it: checkNotNullValue =
 * checkNotNullExpressionValue, checkNotNullParameter.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
