package app.core;

import androidx.compose.ui.res.StringResources_androidKt;

/** Stand-in for androidx.compose.ui.res.StringResources_androidKt.stringResource. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, app.Composer composer) {
        String text = StringResources_androidKt.stringResource(id, composer.real, 0);
        composer.sync();
        return text;
    }

    public static String stringResourceArgs(int id, Object[] formatArgs, app.Composer composer) {
        String text = StringResources_androidKt.stringResource(id, formatArgs, composer.real, 0);
        composer.sync();
        return text;
    }
}
