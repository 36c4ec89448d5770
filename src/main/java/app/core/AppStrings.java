package app.core;

/** Texto de um recurso fora das telas (o mesmo que Res.stringOf). */
public final class AppStrings {
    private AppStrings() {
    }

    public static String getString(int resId) {
        return Res.stringOf(resId);
    }
}
