package app.core;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin.coroutines.Continuation (of bringChildIntoView). */
public interface BringIntoViewContinuation extends Continuation {
}
