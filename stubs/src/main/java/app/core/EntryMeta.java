package app.core;

import kotlin.jvm.functions.Function2;

/** Stand-in for the span function of a lazy-grid interval (LazyGridItemSpanScope, index) -> GridItemSpan. */
public interface EntryMeta extends Function2 {
}
