/*
 * Mirrors CoroutineContext over this node type: lookup by key returns a Keyed element, and it also
 * supports combining, removing a key and folding.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface CoroutineContextNode {
    Keyed get(CoroutineContext.Key key);

    CoroutineContextNode plus(CoroutineContextNode coroutineContextNode);

    CoroutineContextNode minusKey(CoroutineContext.Key key);

    Object fold(Object initial, Function2 operation);
}
