package app.core;

import kotlin.jvm.functions.Function2;

/** O tema do app (HomeUi.AppThemeContent) em volta do conteúdo. */
public final class AppTheme {
    private AppTheme() {
    }

    public static void apply(Function2 content, UiComposer composer, int changed) {
        HomeUi.AppThemeContent(content, composer.real, changed);
        composer.sync();
    }
}
