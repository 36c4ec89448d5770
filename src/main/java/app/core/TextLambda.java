package app.core;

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
        app.Composer c = app.Composer.wrap(composer);
        HomeUi.HintText(text, c.real, 0);
        c.sync();
        return Unit.INSTANCE;
    }
}
