package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** O tema do app (HomeUi.AppThemeContent) em volta do conteúdo. */
public final class AppTheme {
    private AppTheme() {
    }

    public static void apply(Function2 content, Composer composer, int changed) {
        HomeUi.AppThemeContent(content, composer, changed);
    }
}
