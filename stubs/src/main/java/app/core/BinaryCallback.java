package app.core;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin.jvm.functions.Function2 (also named Xv). */
public interface BinaryCallback extends Function2 {
}
