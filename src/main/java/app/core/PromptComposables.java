package app.core;

import app.Composer;
import kotlin.jvm.functions.Function0;

/** Uma pergunta (HomeUi.PromptDialog): título, texto, rótulo do botão, sim e fechar. */
public final class PromptComposables {
    private PromptComposables() {
    }

    public static void Prompt(String title, String text, String confirmLabel, Function0 onConfirm, Function0 onDismiss,
            Composer composer, int changed) {
        composer.startRestartGroup(-1937163271);
        HomeUi.PromptDialog(title, text, confirmLabel, onConfirm, onDismiss, composer.real, 0);
        composer.sync();
        app.RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableLambda(title, text, confirmLabel, onConfirm, onDismiss, changed);
        }
    }
}
