package app.core;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Uma linha de texto que abre algo ao toque (HomeUi.CountRow); o toque passa o texto a onClick. */
public final class TextSections {
    private TextSections() {
    }

    public static void renderCount(String text, Function1 onClick, Composer composer, int changed) {
        Function0<Unit> click = () -> {
            onClick.invoke(text);
            return Unit.INSTANCE;
        };
        HomeUi.CountRow(text, click, composer, 0);
    }
}
