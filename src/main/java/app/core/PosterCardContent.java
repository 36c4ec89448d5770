package app.core;

import androidx.compose.runtime.Composer;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Cartaz da tela inicial do TV: filme (0) ou série (1); o toque abre a tela do item. */
public final class PosterCardContent implements Function3 {
    public final HomeNavigator navigator;
    public final CatalogItem item;
    public final int kind;

    public PosterCardContent(HomeNavigator navigator, CatalogItem item, int kind) {
        this.navigator = navigator;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        HomeUi.ItemCard(item, navigator, Collections.singletonList(item), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
