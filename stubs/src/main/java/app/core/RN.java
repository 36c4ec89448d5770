package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in (R8 name) for compose ui-graphics' drawscope.DrawStyle (at CanvasScope's sites); at
 * HomeRowContent's sites, t is the app's option button (HomeUi.OptionButton).
 */
public class RN {
    public final DrawStyle style;

    public RN(DrawStyle style) {
        this.style = style;
    }

    /** The app's option button: label, onClick and an optional modifier (the booleans and masks are R8's defaults). */
    public static void t(String label, Function0 onClick, androidx.compose.ui.Modifier modifier, boolean unused1, boolean unused2,
            Composer composer, int changed, int defaults) {
        HomeUi.OptionButton(label, onClick, modifier != null ? modifier : androidx.compose.ui.Modifier.Companion,
                composer, 0);
    }
}
