/*
 * Wraps a layout result: width, height, alignment lines and placement block come from the wrapped
 * result in both variants. The variants differ only in trimEntries. Variant 0 stores the count as
 * the host's active count and then releases slots whose key lies outside that range. Any other
 * variant stores it as the reusable count and hands it to the host's disposeBeyond. In both cases
 * the count is written before the child's trimEntries runs, and pruning happens after it.
 */
package app.core;

import androidx.compose.ui.layout.SubcomposeLayoutState;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Forwards size, alignment lines and placement block to a wrapped result; when placed it
 * stores the count on the host and lets the child place first.
 */
public final class DelegatingMeasureResult implements LayoutResult {
    public final int variant;
    public final ItemHost layoutNode;
    public final int count;
    /**
     * Its trimEntries runs between storing the count and pruning the host's slots.
     */
    public final LayoutResult child;
    public final LayoutResult result;

    /**
     * The wrapped result comes first and the fallback second. The fallback becomes child, so
     * swapping the arguments would swap which result supplies the size.
     */
    public DelegatingMeasureResult(LayoutResult result, ItemHost layoutNode, int count, LayoutResult fallback,
            int variant) {
        this.variant = variant;
        this.layoutNode = layoutNode;
        this.count = count;
        this.child = fallback;
        this.result = result;
    }

    @Override
    public final Map getAlignmentLines() {
        switch (variant) {
            case 0:
                return this.result.getAlignmentLines();
            default:
                return this.result.getAlignmentLines();
        }
    }

    @Override
    public final int getWidth() {
        switch (variant) {
            case 0:
                return this.result.getWidth();
            default:
                return this.result.getWidth();
        }
    }

    @Override
    public final int getHeight() {
        switch (variant) {
            case 0:
                return this.result.getHeight();
            default:
                return this.result.getHeight();
        }
    }

    @Override
    public final Function1 getPlacementBlock() {
        switch (variant) {
            case 0:
                return this.result.getPlacementBlock();
            default:
                return this.result.getPlacementBlock();
        }
    }

    @Override
    public final void trimEntries() {
        switch (variant) {
            case 0:
                {
                    ItemHost layoutNode = this.layoutNode;
                    // Written before child.trimEntries so that the child already sees the new
                    // active count.
                    layoutNode.activeCount = this.count;

                    child.trimEntries();

                    // Release every slot whose key is no longer within the active range.
                    Iterable<Map.Entry<Object, SubcomposeLayoutState.PrecomposedSlotHandle>> entries = layoutNode.slotsByKey.entrySet();
                    Iterator<Map.Entry<Object, SubcomposeLayoutState.PrecomposedSlotHandle>> it = entries.iterator();
                    while (it.hasNext()) {
                        Map.Entry<Object, SubcomposeLayoutState.PrecomposedSlotHandle> entry = it.next();
                        Object itemKey = entry.getKey();
                        SubcomposeLayoutState.PrecomposedSlotHandle placeableEntry = entry.getValue();

                        // indexOf gives -1 for a key that is no longer listed, so such slots fail
                        // the index >= 0 test and are released. For example, with activeCount 5, a
                        // key at index 2 stays and a key at index 7 is disposed.
                        int index = layoutNode.keyIndex.indexOf(itemKey);

                        boolean shouldRemove;
                        if (index >= 0 && index < layoutNode.activeCount) {
                            shouldRemove = false;
                        } else {
                            placeableEntry.dispose();
                            shouldRemove = true;
                        }

                        if (shouldRemove) {
                            // Removing through the iterator lets the entry set shrink while it is
                            // being walked without a ConcurrentModificationException.
                            it.remove();
                        }
                    }
                    return;
                }
            default:
                {
                    ItemHost layoutNode = this.layoutNode;
                    layoutNode.reusableCount = this.count;
                    child.trimEntries();
                    // Reads the count back from the host, so the value the child left in
                    // reusableCount is the one applied.
                    layoutNode.disposeBeyond(layoutNode.reusableCount);
                    return;
                }
        }
    }
}
