package app.core;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0 (also named Sv). */
public interface Thunk extends Function0 {
}
