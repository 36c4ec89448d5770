package app.core;

/**
 * JobScope.close treats a null from get as having no element for that key.
 */
public interface CoroutineContextNode {
    Keyed get(uj key);

    CoroutineContextNode plus(CoroutineContextNode coroutineContextNode);

    CoroutineContextNode minusKey(uj key);

    Object fold(Object initial, Xv operation);
}
