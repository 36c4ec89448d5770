package app.core;

import com.google.common.collect.UnmodifiableIterator;

/** Stand-in for Guava's collect.UnmodifiableIterator. */
public abstract class ReadOnlyIterator extends UnmodifiableIterator {
}
