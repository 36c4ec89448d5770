package app;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;

/** Stand-in for androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed). */
public final class Boxes {
    private Boxes() {
    }

    public static void layoutBox(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer.real, changed);
        composer.sync();
    }
}
