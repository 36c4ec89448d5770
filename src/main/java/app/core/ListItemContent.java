/*
 * Renders one row of a Compose list as a four-argument item lambda. invoke reads the item at the
 * given index, draws it with HomeUi.ListRow, and wires a click handler to it. The click stores the
 * item id in the selected holder and passes the item to onSelect. It then hands the item to opener
 * or, when opener is null, to the navigator along with the whole list.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Uma linha de uma tela de lista: o item de índice i; o toque marca o item (selected, onSelect) e
 * abre a sua tela (opener, ou a do navegador).
 */
public final class ListItemContent implements Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final ListSource source;
    public final HomeNavigator navigator;
    public final DetailOpener opener;
    public final ValueHolder selected;
    public final SelectionHandler onSelect;
    public final LoadSuccess loaded;
    public final String section;
    public final String playing;
    public final Context context;
    public final ValueHolder focused;

    public ListItemContent(List items, ListSource source, HomeNavigator navigator, DetailOpener opener, ValueHolder selected,
            SelectionHandler onSelect, LoadSuccess loaded, String section, String playing, Context context, ValueHolder focused) {
        this.items = items;
        this.source = source;
        this.navigator = navigator;
        this.opener = opener;
        this.selected = selected;
        this.onSelect = onSelect;
        this.loaded = loaded;
        this.section = section;
        this.playing = playing;
        this.context = context;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The lazy list passes the index boxed as a Number. The cast to CatalogItem throws
        // ClassCastException for any element of items that is not one.
        CatalogItem item = (CatalogItem) items.get(((Number) index).intValue());
        // Selection state and the onSelect callback update before navigation starts. A null
        // selected or onSelect is skipped. The navigator is used only when opener is null, so it
        // must be non-null in that case.
        Function0<Unit> click = () -> {
            if (selected != null) {
                selected.setValue(item.id);
            }
            if (onSelect != null) {
                onSelect.invoke(item);
            }
            if (opener != null) {
                opener.invoke(item);
            } else {
                navigator.open(item, items);
            }
            return Unit.INSTANCE;
        };
        // The row counts as playing when its id equals playing. equals is called on item.id, so a
        // null playing never matches.
        HomeUi.ListRow(item, item.id.equals(playing), click, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
