package app.core;

import androidx.compose.ui.viewinterop.AndroidViewHolder;
import kotlin.jvm.functions.Function1;

/** Stand-in for compose-ui's AndroidViewHolder.Companion.OnCommitAffectingUpdate. */
public final class HolderCallbacks {
    public static final Function1 updateObserver = (Function1) InlineCalls.call(AndroidViewHolder.class, "access$getOnCommitAffectingUpdate$cp", null,
            new Class<?>[0]);

    private HolderCallbacks() {
    }
}
