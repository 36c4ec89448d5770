/*
 * Draws one titled row of posters. Each stored raw item is turned into a CatalogItem through
 * item(), and the row goes to HomeUi.ItemRail with a HomeNavigator built from the stored context.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;

import app.tela.player.data.WatchEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Fileira de cartazes: filmes (0) ou séries (1); o toque abre a tela do item. */
public final class PosterRowContent implements Function3 {
    public final String title;
    public final ArrayList items;
    public final Context context;
    public final int kind;

    public PosterRowContent(String title, ArrayList items, Context context, int kind) {
        this.title = title;
        this.items = items;
        this.context = context;
        this.kind = kind;
    }

    /** Um filme, série, canal ou item do histórico como item da tela inicial. */
    static CatalogItem item(Object o) {
        // The checks run in order and the first match wins. Anything that is not one of the first
        // four types is cast to WatchEntry, so any other type throws ClassCastException.
        if (o instanceof CatalogItem) {
            return (CatalogItem) o;
        } else if (o instanceof VodItem) {
            return CatalogItem.movie((VodItem) o);
        } else if (o instanceof SeriesItem) {
            return CatalogItem.series((SeriesItem) o);
        } else if (o instanceof LiveChannel) {
            return CatalogItem.channel((LiveChannel) o);
        }
        return CatalogItem.entry((WatchEntry) o);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A new list is built on every invocation, so the row shows the contents of items at that
        // moment.
        List<CatalogItem> row = new ArrayList<>();
        for (Object o : items) {
            row.add(item(o));
        }
        HomeUi.ItemRail(title, row, new HomeNavigator(context, false), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
