/*
 * Coroutine context type that exposes the key it is stored under.
 */
package app;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext {
    CoroutineContext.Key getKey();
}
