package app.core;

/**
 * Stand-in for compose-ui InlineClassHelperKt (PublishedApi-internal there): throwIllegalStateExceptionForNullCheck.
 */
public final class InlineClassHelperKt {
    private InlineClassHelperKt() {
    }

    public static Void throwIllegalStateExceptionForNullCheck(String message) {
        return androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
    }
}
