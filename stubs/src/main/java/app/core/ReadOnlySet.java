package app.core;

import java.util.AbstractSet;

/** Stand-in for Guava's collect.ImmutableSet (read-only; its constructors are package-private). */
public abstract class ReadOnlySet extends AbstractSet {
}
