package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in for compose-foundation's lazy.layout.LazyLayoutItemContentFactory (contentFor = getContent). */
public final class ItemContentFactory {
    public final LazyLayoutItemContentFactory factory;
    public final Function0 itemProvider;

    public ItemContentFactory(LazyLayoutItemContentFactory factory) {
        this.factory = factory;
        this.itemProvider = factory.getItemProvider();
    }

    /**
     * The arguments are reordered: contentFor takes the key first, while the real getContent takes
     * the index first.
     */
    public Function2 contentFor(Object key, int index, Object contentType) {
        Function2 content = factory.getContent(index, key, contentType);
        return content::invoke;
    }
}
