package app;

import androidx.compose.runtime.Composer;

/** Stand-in for the androidx.compose.ui.platform composition locals read by the decompiled code. */
public final class Locals {
    /** A real CompositionLocal whose value reaches the decompiled code as its stand-in. */
    public interface Local {
        Object consume(Composer composer);
    }

    private Locals() {
    }
}
