package app.core;

import java.util.Comparator;

/** Stand-in (R8 name) for Guava's ComparisonChain (a = compare(int, int), b = compare(T, T, Comparator), c/d = compareTrueFirst/compareFalseFirst, e = result). */
public abstract class wf {
    public abstract wf a(int left, int right);

    public abstract wf b(Object left, Object right, Comparator comparator);

    public abstract wf c(boolean left, boolean right);

    public abstract wf d(boolean left, boolean right);

    public abstract int e();
}
