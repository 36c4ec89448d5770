package app.core;

import kotlin.Unit;

/** Item de lista com um texto de dica. */
public final class TextLambda implements Yv {
    public final String text;

    public TextLambda(int kind, String text) {
        this.text = text;
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        app.Composer c = app.Composer.wrap(composer);
        HomeUi.HintText(text, c.real, 0);
        c.sync();
        return Unit.INSTANCE;
    }
}
