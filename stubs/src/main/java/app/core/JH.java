package app.core;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stand-in (R8 name) for androidx.compose.foundation.lazy.LazyListScope: L0 = items(count, key, contentType, itemContent). */
public interface JH extends LazyListScope {
    default void L0(int count, Function1 key, Function1 contentType, mg itemContent) {
        items(count, key, contentType, itemContent);
    }

    static JH of(LazyListScope real) {
        if (real instanceof JH) {
            return (JH) real;
        }
        return new JH() {
            @Override
            public void item(Object key, Object contentType, Function3 content) {
                real.item(key, contentType, content);
            }

            @Override
            public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
                real.items(count, key, contentType, itemContent);
            }

            @Override
            public void stickyHeader(Object key, Object contentType, Function3 content) {
                real.stickyHeader(key, contentType, content);
            }
        };
    }
}
