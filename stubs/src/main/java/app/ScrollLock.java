package app;

import androidx.compose.foundation.MutatorMutex;

/** Stand-in for compose-foundation's MutatorMutex (the scroll mutex of DefaultScrollableState). */
public final class ScrollLock {
    public final MutatorMutex mutex = new MutatorMutex();
}
