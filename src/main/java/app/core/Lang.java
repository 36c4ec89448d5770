package app.core;

import android.content.Context;

/** O contexto do app para textos e prefs fora das telas; context fica null até init. */
public final class Lang {
    public static Context context;

    private Lang() {
    }

    public static void init(Context context) {
        Lang.context = context.getApplicationContext();
    }
}
