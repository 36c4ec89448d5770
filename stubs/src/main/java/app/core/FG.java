package app.core;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stand-in (R8 name) for androidx.compose.foundation.lazy.grid.LazyGridScope: L0 = items(count, key, span = null, contentType, itemContent). */
public interface FG extends LazyGridScope {
    default void L0(int count, Function1 key, Function1 contentType, mg itemContent) {
        items(count, key, null, contentType, itemContent);
    }

    static FG of(LazyGridScope real) {
        if (real instanceof FG) {
            return (FG) real;
        }
        return new FG() {
            @Override
            public void item(Object key, Function1 span, Object contentType, Function3 content) {
                real.item(key, span, contentType, content);
            }

            @Override
            public void items(int count, Function1 key, Function2 span, Function1 contentType, Function4 itemContent) {
                real.items(count, key, span, contentType, itemContent);
            }
        };
    }
}
