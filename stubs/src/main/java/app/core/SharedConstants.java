package app.core;

import androidx.compose.ui.Alignment;

/**
 * Stand-in for shared library constants: TOP_START = androidx.compose.ui.Alignment.Companion.getTopStart();
 * FRAME_CLOCK_KEY = androidx.compose.runtime.MonotonicFrameClock.Key.
 */
public final class SharedConstants {
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final androidx.compose.runtime.MonotonicFrameClock.Key FRAME_CLOCK_KEY = androidx.compose.runtime.MonotonicFrameClock.Key;

    private SharedConstants() {
    }
}
