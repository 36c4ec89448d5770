package app;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin.coroutines.CoroutineContext. */
public interface ExecutionContext extends CoroutineContext {
}
