package app.core;

/**
 * Stand-in for an R8-merged static holder (CoreHelpers): confirmPrompt and infoPrompt are
 * the main screen's prompts (the app's HomeUi.ConfirmPrompt / InfoPrompt).
 */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    public static void confirmPrompt(kotlin.jvm.functions.Function0 onYes, kotlin.jvm.functions.Function0 onNo, UiComposer composer,
            int changed) {
        HomeUi.ConfirmPrompt(onYes, onNo, composer.real, changed);
        composer.sync();
    }

    public static void infoPrompt(kotlin.jvm.functions.Function0 onDismiss, UiComposer composer, int changed) {
        HomeUi.InfoPrompt(onDismiss, composer.real, changed);
        composer.sync();
    }
}
