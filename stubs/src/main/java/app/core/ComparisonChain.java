package app.core;

import java.util.Comparator;

/**
 * Stand-in for Guava's ComparisonChain (its constructor is private, so it can't be extended): compare(int, int),
 * compare(T, T, Comparator), compareTrueFirst, compareFalseFirst, result.
 */
public abstract class ComparisonChain {
    public abstract ComparisonChain compare(int left, int right);

    public abstract ComparisonChain compare(Object left, Object right, Comparator comparator);

    public abstract ComparisonChain compareTrueFirst(boolean left, boolean right);

    public abstract ComparisonChain compareFalseFirst(boolean left, boolean right);

    public abstract int result();
}
