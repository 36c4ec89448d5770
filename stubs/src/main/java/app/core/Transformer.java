package app.core;

import com.google.common.base.Function;

/** Stand-in for Guava's base.Function. */
public interface Transformer extends Function {
}
