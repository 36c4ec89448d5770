package app.core;

import androidx.compose.foundation.gestures.DefaultFlingBehavior;
import androidx.compose.foundation.gestures.ScrollableKt;

/** Stand-in for compose-foundation's gestures.DefaultFlingBehavior (default motion duration scale). */
public final class RememberedController {
    public final DefaultFlingBehavior behavior;

    public RememberedController(ControllerCore core) {
        this.behavior = new DefaultFlingBehavior(core.spec, ScrollableKt.getDefaultScrollMotionDurationScale());
    }
}
