package app.core;

import java.util.Comparator;

/**
 * Every combinator returns this, so chaining never changes the result. e() always returns the size
 * given to the constructor.
 */
public final class FixedSizeSpec extends wf {
    public final int size;

    public FixedSizeSpec(int i) {
        this.size = i;
    }

    @Override 
    public final wf a(int i, int i2) {
        return this;
    }

    @Override 
    public final wf b(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override 
    public final wf c(boolean z, boolean z2) {
        return this;
    }

    @Override 
    public final wf d(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final int e() {
        return this.size;
    }
}
