package app.core;

import androidx.compose.ui.node.OwnerSnapshotObserver;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in for compose-ui's AndroidViewHolder.access$getSnapshotObserver (the owner's OwnerSnapshotObserver). */
public final class HolderSupport {
    private HolderSupport() {
    }

    public static Observer snapshotObserver(EmbeddedViewHolder wrapper) {
        return new Observer((OwnerSnapshotObserver) InlineCalls.call(AndroidViewHolder.class, "access$getSnapshotObserver", null,
                new Class<?>[] {AndroidViewHolder.class}, wrapper.holder));
    }

    /** compose-ui's node.OwnerSnapshotObserver: observeReads on the real holder. */
    public static final class Observer {
        public final OwnerSnapshotObserver observer;

        Observer(OwnerSnapshotObserver observer) {
            this.observer = observer;
        }

        public void observeReads(EmbeddedViewHolder target, Function1 onChanged, Function0 block) {
            observer.observeReads$ui_release(target.holder, onChanged, block);
        }
    }
}
