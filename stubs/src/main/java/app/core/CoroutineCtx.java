package app.core;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin.coroutines.CoroutineContext. */
public interface CoroutineCtx extends CoroutineContext {
}
