package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

/** Stand-in for compose-foundation's lazy.layout.LazyLayoutItemProvider. */
public final class ItemProvider {
    public final LazyLayoutItemProvider provider;

    public ItemProvider(LazyLayoutItemProvider provider) {
        this.provider = provider;
    }

    public Object getKey(int index) {
        return provider.getKey(index);
    }

    public Object getContentType(int index) {
        return provider.getContentType(index);
    }
}
