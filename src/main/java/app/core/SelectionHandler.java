package app.core;

import kotlin.jvm.functions.Function1;

/** Recebe o item escolhido numa lista. */
public interface SelectionHandler extends Function1 {
}
