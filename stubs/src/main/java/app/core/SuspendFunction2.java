package app.core;

import kotlin.jvm.functions.Function2;

/** Stand-in for the two-argument suspend function type (kotlin.jvm.functions.Function2 of receiver and continuation). */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
