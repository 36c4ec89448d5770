package app.core;

/** Stand-in for kotlin's String.plus (Intrinsics.stringPlus), also named G5.D. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(String first, String second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
