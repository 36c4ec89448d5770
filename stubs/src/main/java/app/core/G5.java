package app.core;

/** Stand-in (R8 name) for a string concatenation outline (Intrinsics.stringPlus). */
public final class G5 {
    private G5() {
    }

    public static String D(String first, String second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
