package app.core;

import com.google.common.base.Ascii;

/**
 * Stand-in for an R8-merged static holder (CommonUtil): toLowerCase = Guava Ascii.toLowerCase;
 * checkNonNegative = Guava CollectPreconditions.checkNonnegative (package-private there, so written here).
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static String toLowerCase(String string) {
        return Ascii.toLowerCase(string);
    }

    public static void checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
