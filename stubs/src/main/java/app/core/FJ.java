package app.core;

import androidx.compose.runtime.PreconditionsKt;

/** Stand-in for an R8-merged static holder (FJ): G = compose-runtime PreconditionsKt.throwIllegalStateException. */
public final class FJ {
    private FJ() {
    }

    public static void G(String message) {
        PreconditionsKt.throwIllegalStateException(message);
    }
}
