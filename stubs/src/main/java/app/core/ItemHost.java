package app.core;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.layout.SubcomposeLayoutState;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for compose-ui's layout.LayoutNodeSubcompositionsState: activeCount = currentPostLookaheadIndex,
 * slotsByKey = postLookaheadPrecomposeSlotHandleMap, keyIndex = postLookaheadComposedSlotIds, reusableCount =
 * currentIndex, disposeBeyond = disposeOrReuseStartingFromIndex.
 */
public final class ItemHost {
    public final LayoutNodeSubcompositionsState state;
    /**
     * Read from the state once in the constructor, so it is not kept in step with the real
     * currentPostLookaheadIndex afterwards; reusableCount and slotsByKey are not filled from the
     * state at all.
     */
    public int activeCount;
    public int reusableCount;
    public final Map<Object, SubcomposeLayoutState.PrecomposedSlotHandle> slotsByKey = new LinkedHashMap<>();
    public final MutableVector<Object> keyIndex;

    public ItemHost(LayoutNodeSubcompositionsState state) {
        this.state = state;
        Class<?>[] types = {LayoutNodeSubcompositionsState.class};
        this.activeCount = (Integer) InlineCalls.call(LayoutNodeSubcompositionsState.class, "access$getCurrentPostLookaheadIndex$p", null, types, state);
        this.keyIndex = (MutableVector<Object>) InlineCalls.call(LayoutNodeSubcompositionsState.class,
                "access$getPostLookaheadComposedSlotIds$p", null, types, state);
    }

    public void disposeBeyond(int startIndex) {
        state.disposeOrReuseStartingFromIndex(startIndex);
    }
}
