package app;

import kotlin.jvm.functions.Function2;

/** Stand-in for a suspend function type with a receiver: kotlin.jvm.functions.Function2(receiver, continuation). */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
