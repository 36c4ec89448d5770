package app.core;

import kotlin.jvm.functions.Function1;

/** O toque num item da grade. */
public interface GridItemClick extends Function1 {
}
