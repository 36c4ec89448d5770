package app.core;

import androidx.compose.runtime.MonotonicFrameClock;

/** Stand-in for compose-runtime's MonotonicFrameClock. */
public interface FrameClock extends MonotonicFrameClock {
}
