package app.core;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin.coroutines.Continuation. */
public interface ContinuationHandle extends Continuation {
}
