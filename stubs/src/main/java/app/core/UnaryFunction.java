package app.core;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.jvm.functions.Function1. */
public interface UnaryFunction extends Function1 {
}
