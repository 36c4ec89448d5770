package app.core;

import androidx.compose.ui.Alignment;

/** Stand-in for shared library constants: TOP_START = androidx.compose.ui.Alignment.Companion.getTopStart(). */
public final class SharedConstants {
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();

    private SharedConstants() {
    }
}
