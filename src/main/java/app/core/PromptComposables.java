/*
 * Wraps HomeUi.PromptDialog in a Compose restart group, so the prompt can be recomposed on its
 * own.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

/** Uma pergunta (HomeUi.PromptDialog): título, texto, rótulo do botão, sim e fechar. */
public final class PromptComposables {
    private PromptComposables() {
    }

    public static void Prompt(String title, String text, String confirmLabel, Function0 onConfirm, Function0 onDismiss,
            Composer composer, int changed) {
        composer.startRestartGroup(-1937163271);
        HomeUi.PromptDialog(title, text, confirmLabel, onConfirm, onDismiss, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // Compose returns null when there is nothing to restart. Otherwise the registered lambda
        // carries the same arguments and changed, so a restart repeats this call.
        if (scope != null) {
            scope.updateScope(new ComposableLambda(title, text, confirmLabel, onConfirm, onDismiss, changed));
        }
    }
}
