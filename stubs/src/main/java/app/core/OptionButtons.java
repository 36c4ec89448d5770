package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** The app's option button (HomeUi.OptionButton) as the decompiled code calls it, with R8's default arguments. */
public final class OptionButtons {
    private OptionButtons() {
    }

    /** The app's option button: label, onClick and an optional modifier (the booleans and masks are R8's defaults). */
    public static void OptionButton(String label, Function0 onClick, androidx.compose.ui.Modifier modifier, boolean unused1, boolean unused2,
            Composer composer, int changed, int defaults) {
        HomeUi.OptionButton(label, onClick, modifier != null ? modifier : androidx.compose.ui.Modifier.Companion,
                composer, 0);
    }
}
