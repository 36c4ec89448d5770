/*
 * Forwards every density, unit-conversion, layout-direction and layout call to the wrapped
 * subcompose scope. Its own work is getPlaceables, which subcomposes one item's content and
 * measures it, caching the result by item index. The item provider is read once in the
 * constructor, so every key and content-type lookup uses that same provider for the life of this
 * object. Nothing in this class clears the cache, so an index is subcomposed and measured at most
 * once per instance.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Measure scope wrapper that caches measured placeables by item index.
 */
public final class CachedMeasureScope implements ItemMeasureScope {

    public final ItemContentFactory measureScope;
    public final SubcomposeScope density;
    public final LazyLayoutItemProvider keyProvider;
    /**
     * Maps a boxed item index to the list of placeables measured for that index.
     */
    public final HashMap placeablesCache;

    public CachedMeasureScope(ItemContentFactory measureScope, SubcomposeScope density) {
        this.measureScope = measureScope;
        this.density = density;
        // The provider function is called only here. Later changes to what it returns are not seen
        // by this instance.
        this.keyProvider = (LazyLayoutItemProvider) this.measureScope.itemProvider.invoke();
        this.placeablesCache = new HashMap();
    }

    @Override
    public final float getDensityValue() {
        return this.density.getDensityValue();
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }

    @Override
    public final float toDp(float v) {
        return this.density.toDp(v);
    }

    @Override
    public final long getDp(float v) {
        return density.getDp(v);
    }

    @Override
    public final float toSp(long v) {
        return this.density.toSp(v);
    }

    @Override
    public final float intToDp(int v) {
        return this.density.intToDp(v);
    }

    @Override
    public final float toPxFromDp(float v) {
        return this.density.toPxFromDp(v);
    }

    @Override
    public final float toPxFromSp(long v) {
        return this.density.toPxFromSp(v);
    }

    @Override
    public final int roundToPx(float v) {
        return this.density.roundToPx(v);
    }

    @Override
    public final long toDpSize(long v) {
        return this.density.toDpSize(v);
    }

    @Override
    public final long toPxSize(long v) {
        return this.density.toPxSize(v);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.density.getLayoutDirection();
    }

    @Override
    public final LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.density.layout(width, height, alignmentLines, placementBlock);
    }

    /**
     * A cache hit ignores the constraints. For example, getPlaceables(c1, 3) followed by
     * getPlaceables(c2, 3) returns the list measured with c1.
     */
    public final List getPlaceables(long constraints, int index) {
        HashMap cache = this.placeablesCache;
        List cached = (List) cache.get(index);
        if (cached != null) {
            return cached;
        }

        LazyLayoutItemProvider keyProvider = this.keyProvider;
        Object key = keyProvider.getKey(index);
        Object contentType = keyProvider.getContentType(index);

        // Content is looked up by the item's key, index and content type. The subcomposition is
        // keyed by the same key, so one slot is tied to one item.
        Function2 content = this.measureScope.contentFor(key, index, contentType);
        List measurables = this.density.subcompose(key, content);

        int size = measurables.size();
        List placeables = new ArrayList(size);
        // Every measurable is measured with the same constraints, and its position in the result
        // list matches its position in the subcompose list.
        for (int i = 0; i < size; i++) {
            MeasurableItem measurable = (MeasurableItem) measurables.get(i);
            placeables.add(measurable.measure(constraints));
        }

        // The list is stored only after all measuring succeeds, so a throw from measure leaves
        // nothing cached for this index.
        cache.put(index, placeables);
        return placeables;
    }
}
