package app.core;

import android.view.View;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;
import java.lang.reflect.Field;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in for compose-ui's viewinterop.ViewFactoryHolder, handing each member on to the real holder. */
public class EmbeddedViewHolder {
    public final ViewFactoryHolder holder;
    public final View typedView;
    public final boolean hasUpdateBlock;

    public EmbeddedViewHolder(ViewFactoryHolder holder) {
        this.holder = holder;
        this.typedView = (View) InlineCalls.call(ViewFactoryHolder.class, "access$getTypedView$p", null, new Class<?>[] {ViewFactoryHolder.class}, holder);
        try {
            Field field = AndroidViewHolder.class.getDeclaredField("hasUpdateBlock");
            field.setAccessible(true);
            // Read once here, so later changes to the real holder's hasUpdateBlock are not seen,
            // where the library field is read each time.
            this.hasUpdateBlock = field.getBoolean(holder);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Each call makes a new wrapper, so two results are never ==, where the library getter gives
     * the same node each time.
     */
    public Node getLayoutNode() {
        return new Node(holder.getLayoutNode());
    }

    public boolean isAttachedToWindow() {
        return holder.isAttachedToWindow();
    }

    public View getView() {
        return holder.getView();
    }

    public Function0 getUpdate() {
        return holder.getUpdate();
    }

    public Function1 getReleaseBlock() {
        return holder.getReleaseBlock();
    }

    public Function1 getResetBlock() {
        return holder.getResetBlock();
    }

    public Function1 getUpdateBlock() {
        return holder.getUpdateBlock();
    }

    public static void detachSavedState(EmbeddedViewHolder wrapper) {
        InlineCalls.call(ViewFactoryHolder.class, "access$unregisterSaveStateProvider", null, new Class<?>[] {ViewFactoryHolder.class}, wrapper.holder);
    }

    /** compose-ui's node.LayoutNode (invalidate = invalidateLayer). */
    public static final class Node {
        public final LayoutNode node;

        Node(LayoutNode node) {
            this.node = node;
        }

        public void invalidate() {
            node.invalidateLayer$ui_release();
        }
    }
}
