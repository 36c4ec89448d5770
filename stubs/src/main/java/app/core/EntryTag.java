package app.core;

import kotlin.jvm.functions.Function4;

/** Stand-in for the item composable of a lazy-grid interval (scope, index, Composer, changed). */
public interface EntryTag extends Function4 {
}
