package app.core;

import kotlin.coroutines.CoroutineContext;

/** Stand-in (R8 name) for kotlin.coroutines.CoroutineContext.Key. */
public interface uj extends CoroutineContext.Key {
}
