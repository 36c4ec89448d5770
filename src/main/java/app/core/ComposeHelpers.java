package app.core;

import kotlin.jvm.functions.Function2;

/**
 * O que fica por cima da tela principal (HomeUi.Overlay), e a escrita de um valor num nó
 * (androidx.compose.runtime.Updater.set, ver NodeSetters.set).
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void overlayContent(int changed, UiComposer composer) {
        HomeUi.Overlay(composer.real, changed);
        composer.sync();
    }

    public static void setNodeValue(Object value, UiComposer composer, Function2 setter) {
        NodeSetters.set(composer, value, setter);
    }
}
