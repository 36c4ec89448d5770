package app;

import androidx.compose.foundation.text.LinkStateInteractionSourceObserver;
import androidx.compose.runtime.IntState;

/**
 * Stand-in for androidx.compose.foundation.text.LinkStateInteractionSourceObserver: flags reads
 * its state (focused 1, hovered 2, pressed 4).
 */
public final class InteractionState {
    public final LinkStateInteractionSourceObserver real = new LinkStateInteractionSourceObserver();
    public final IntState flags = () -> (real.isFocused() ? 1 : 0) | (real.isHovered() ? 2 : 0) | (real.isPressed() ? 4 : 0);
}
