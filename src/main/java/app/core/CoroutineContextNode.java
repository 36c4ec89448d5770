package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * JobScope.close treats a null from get as having no element for that key.
 */
public interface CoroutineContextNode {
    Keyed get(CoroutineContext.Key key);

    CoroutineContextNode plus(CoroutineContextNode coroutineContextNode);

    CoroutineContextNode minusKey(CoroutineContext.Key key);

    Object fold(Object initial, Xv operation);
}
