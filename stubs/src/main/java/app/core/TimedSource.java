package app.core;

import kotlin.coroutines.Continuation;

/** Stand-in for the (unidentified) library owner of a suspend member taking one long, await(value). */
public interface TimedSource {
    Object await(long value, Continuation continuation);
}
