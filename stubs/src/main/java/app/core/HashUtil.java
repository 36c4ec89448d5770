package app.core;

/** Stand-in for Guava's collect.Hashing.smear (package-private there, so written here). */
public final class HashUtil {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private HashUtil() {
    }

    public static int smear(int hashCode) {
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }
}
