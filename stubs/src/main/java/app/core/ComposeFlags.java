package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Stand-in for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags for the Kotlin callers (the
 * function is @PublishedApi internal: Java can call it, Kotlin can't).
 */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
