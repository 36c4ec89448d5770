package app.core;

/** Stand-in (R8 name) for a string concatenation outline (TextJoin.concat). */
public final class G5 {
    private G5() {
    }

    public static String D(String first, String second) {
        return TextJoin.concat(first, second);
    }
}
