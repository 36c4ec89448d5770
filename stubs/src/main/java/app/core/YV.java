// Stand-in for kotlin.Pair (R8 name YV): k = first, l = second.
package app.core;

public final class YV<A, B> {
    public final A k;
    public final B l;

    public YV(A first, B second) {
        this.k = first;
        this.l = second;
    }
}
