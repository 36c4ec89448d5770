package app.core;

import kotlin.Lazy;

/** Stand-in for kotlin.Lazy, handing on to the real lazy value. */
public final class LazyValue {
    public final Lazy lazy;

    public LazyValue(Lazy lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
