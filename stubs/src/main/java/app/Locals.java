package app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

/** Stand-in for the androidx.compose.ui.platform composition locals read by the decompiled code. */
public final class Locals {
    /** A real CompositionLocal whose value reaches the decompiled code as its stand-in. */
    public interface Local {
        Object consume(Composer composer);
    }

    /** CompositionLocalsKt.getLocalUriHandler(), read as a UriOpener. */
    public static final Local uriOpener = composer -> new UriOpener(composer.consume(CompositionLocalsKt.getLocalUriHandler()));

    private Locals() {
    }
}
