/*
 * Function type that merges two long values into one long result.
 */
package app;

public interface LongCombiner {
    long apply(long first, long second);
}
