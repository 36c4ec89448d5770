/*
 * Renders one home-screen card as a three-argument composable block chosen by kind. Kind 0 shows
 * the hero card with labels, and any other kind shows an item card. The three-argument constructor
 * always builds kind 0.
 */
package app.core;

import androidx.compose.runtime.Composer;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Item da tela inicial do celular: o destaque (0), um filme (1) ou uma série (2). */
public final class HeroCardContent implements Function3 {
    public final CatalogItem item;
    public final String[] labels;
    public final HomeNavigator navigator;
    public final int kind;

    public HeroCardContent(String[] labels, HomeNavigator navigator, CatalogItem item) {
        this(item, labels, navigator, 0);
    }

    public HeroCardContent(CatalogItem item, String[] labels, HomeNavigator navigator, int kind) {
        this.item = item;
        this.labels = labels;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 0) {
            HomeUi.HeroCard(labels, navigator, item, c, 0);
        } else {
            // The row is a one-item list, so opening the card passes only this item to the
            // navigator, even for a channel.
            HomeUi.ItemCard(item, navigator, Collections.singletonList(item), c, 0);
        }
        return Unit.INSTANCE;
    }
}
