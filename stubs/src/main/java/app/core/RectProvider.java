package app.core;

import kotlin.jvm.functions.Function0;

/** Stand-in for a kotlin () -> T function (kotlin.jvm.functions.Function0); get = invoke. */
public interface RectProvider extends Function0 {
    default Object get() {
        return invoke();
    }
}
