package app.core;

import android.content.Context;

import java.util.Locale;

/** O idioma do app (pt-BR) e o contexto para textos e prefs fora das telas; b fica null até init. */
public final class HF {
    public static Locale a = new Locale("pt", "BR");
    public static Context b;

    private HF() {
    }

    public static void init(Context context) {
        b = context.getApplicationContext();
    }
}
