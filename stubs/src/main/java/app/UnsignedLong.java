package app;

/** Stand-in for kotlin.ULong (a value class over the raw 64 bits; its constructor and field are not callable from Java). */
public final class UnsignedLong {
    public final long data;

    public UnsignedLong(long data) {
        this.data = data;
    }
}
