package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * O que fica por cima da tela principal (HomeUi.Overlay), e a escrita de um valor num nó
 * (androidx.compose.runtime.Updater.set, inline e sem nome que o Java possa chamar).
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void overlayContent(int changed, Composer composer) {
        HomeUi.Overlay(composer, changed);
    }

    /** Ao inserir, ou quando o valor difere do lembrado, lembra-o e aplica o setter ao nó atual. */
    public static void setNodeValue(Object value, Composer composer, Function2 setter) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
