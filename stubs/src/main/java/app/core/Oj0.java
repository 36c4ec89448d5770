package app.core;

import androidx.compose.ui.internal.InlineClassHelperKt;

/** Stand-in for compose-ui InlineClassHelperKt (R8 name Oj0): Z = throwIllegalStateExceptionForNullCheck. */
public final class Oj0 {
    private Oj0() {
    }

    public static Void Z(String message) {
        return InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
    }
}
