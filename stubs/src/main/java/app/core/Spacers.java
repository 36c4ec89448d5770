package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** Stand-in for androidx.compose.foundation.layout.SpacerKt.Spacer. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Object composer, Modifier modifier) {
        app.Composer c = app.Composer.wrap(composer);
        SpacerKt.Spacer(modifier, c.real, 0);
        c.sync();
    }
}
