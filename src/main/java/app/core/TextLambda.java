/*
 * Renders a hint item in a list: invoking it draws HomeUi.HintText with the stored text and the
 * given composer, and ignores the scope argument.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Item de lista com um texto de dica. */
public final class TextLambda implements Function3 {
    public final String text;

    public TextLambda(int kind, String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        HomeUi.HintText(text, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
