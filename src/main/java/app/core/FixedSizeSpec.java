package app.core;

import java.util.Comparator;

/**
 * Every combinator returns this, so chaining never changes the result. result() always returns the size
 * given to the constructor.
 */
public final class FixedSizeSpec extends ComparisonChain {
    public final int size;

    public FixedSizeSpec(int i) {
        this.size = i;
    }

    @Override 
    public final ComparisonChain compare(int i, int i2) {
        return this;
    }

    @Override 
    public final ComparisonChain compare(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override 
    public final ComparisonChain compareTrueFirst(boolean z, boolean z2) {
        return this;
    }

    @Override 
    public final ComparisonChain compareFalseFirst(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final int result() {
        return this.size;
    }
}
