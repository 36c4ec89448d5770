package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

/** A tela principal (HomeUi.MainScreen) chamada pelo código decompilado, e o que ele usa dela. */
public final class ComposeUi {
    /** O fundo da tela principal é retangular. */
    public static final Shape BACKGROUND_SHAPE = RectangleShapeKt.getRectangleShape();

    private ComposeUi() {
    }

    public static void mainScreen(MainViewModel viewModel, Function1 openLogin, Composer composer, int changed) {
        HomeUi.MainScreen(viewModel, openLogin, composer, changed);
    }

    /** ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54). */
    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }
}
