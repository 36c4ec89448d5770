package app.core;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.jvm.functions.Function1 (also named Tv). */
public interface UnaryCallback extends Function1 {
}
