/*
 * Composes the home rail of live channels. invoke converts the recent entries and then the live
 * entries into catalog items with PosterRowContent.item, keeping that order. It passes them, with
 * the title, to HomeUi.ItemRail. Each composition builds a new HomeNavigator from the stored
 * context, with false as its flag.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Fileira "no ar": os canais recentes e depois os do ar (seeAll é o rótulo de ver todos). */
public final class LiveRowContent implements Function3 {
    public final String title;
    public final ArrayList live;
    public final Context context;
    public final ArrayList recent;
    public final String seeAll;

    public LiveRowContent(String title, ArrayList live, Context context, ArrayList recent, String seeAll) {
        this.title = title;
        this.live = live;
        this.context = context;
        this.recent = recent;
        this.seeAll = seeAll;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        List<CatalogItem> items = new ArrayList<>();
        for (Object o : recent) {
            items.add(PosterRowContent.item(o));
        }
        // Recent entries come first. No deduplication happens here, so a channel in both lists is
        // added twice.
        for (Object o : live) {
            items.add(PosterRowContent.item(o));
        }
        HomeUi.ItemRail(title, items, new HomeNavigator(context, false), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
