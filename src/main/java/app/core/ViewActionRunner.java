/*
 * Zero-argument action on an EmbeddedViewHolder, chosen by the index fixed at construction. The
 * actions are invalidating the layout node, an observed run of the update block, saving the view
 * hierarchy state, releasing, resetting, or a plain update. Only case 2 returns something other
 * than Unit.
 */
package app.core;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewActionRunner extends LambdaBase implements Function0 {
    
    public final EmbeddedViewHolder layoutView;
    public final int index;

    public ViewActionRunner(EmbeddedViewHolder layoutView, int opId) {
        super(0);
        this.index = opId;
        this.layoutView = layoutView;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                layoutView.getLayoutNode().invalidate();
                return Unit.INSTANCE;
            case 1:
                // The observed run happens only when an update block is set, the holder is
                // attached, and the view is still parented by holder. Reads inside getUpdate are
                // then tracked by the snapshot observer.
                if (layoutView.hasUpdateBlock && layoutView.isAttachedToWindow() && layoutView.getView().getParent() == layoutView.holder) {
                    HolderSupport.snapshotObserver(layoutView).observeReads(layoutView, HolderCallbacks.updateObserver, layoutView.getUpdate());
                }

                return Unit.INSTANCE;
            case 2:
                SparseArray<Parcelable> childrenStates = new SparseArray<>();
                // Collects the saved states of the view and its descendants into a fresh
                // SparseArray keyed by view id.
                layoutView.typedView.saveHierarchyState(childrenStates);
                return childrenStates;
            case 3:
                EmbeddedViewHolder wrapper = this.layoutView;
                // The release block runs on the view before its saved state is detached.
                wrapper.getReleaseBlock().invoke(wrapper.typedView);
                EmbeddedViewHolder.detachSavedState(wrapper);
                return Unit.INSTANCE;
            case 4:
                wrapper = this.layoutView;
                View child = wrapper.typedView;
                Function1 onReset = wrapper.getResetBlock();
                onReset.invoke(child);
                return Unit.INSTANCE;
            // Any index outside 0 to 4 runs the update block directly, without observing reads.
            default:
                wrapper = this.layoutView;
                child = wrapper.typedView;
                wrapper.getUpdateBlock().invoke(child);
                return Unit.INSTANCE;
        }
    }
}
