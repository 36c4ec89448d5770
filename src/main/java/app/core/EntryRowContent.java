/*
 * Renders the row at one index of a lazy list of playlists or profiles. The item is taken from
 * shown and labelled by its Playlist name, its CatalogItem title or else its string form. A tap
 * stores it in selected unless busy holds true, and the row is highlighted while selected equals
 * the item.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/** Uma linha da lista de cadastros/perfis; o primeiro recebe o foco; o toque escolhe o item (selected). */
public final class EntryRowContent implements Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final List shown;
    public final FocusRequester focus;
    public final MutableState selected;
    public final MutableState busy;

    public EntryRowContent(List items, List shown, FocusRequester focus, MutableState selected, MutableState busy, int kind) {
        this.items = items;
        this.shown = shown;
        this.focus = focus;
        this.selected = selected;
        this.busy = busy;
    }

    static String label(Object item) {
        if (item instanceof Playlist) {
            return ((Playlist) item).getName();
        }
        if (item instanceof CatalogItem) {
            return ((CatalogItem) item).title;
        }
        return String.valueOf(item);
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        int i = ((Number) index).intValue();
        // The index is read from shown, so the lazy list must be sized by shown, and an index past
        // its end throws.
        Object item = shown.get(i);
        Function0<Unit> choose = () -> {
            // Only Boolean.TRUE blocks the tap, so a null or false busy value lets it through.
            if (!Boolean.TRUE.equals(busy.getValue())) {
                selected.setValue(item);
            }
            return Unit.INSTANCE;
        };
        // Only index 0 receives the requester, so the first row is the one that can take focus
        // when it is requested.
        HomeUi.EntryRow(label(item), i == 0 ? focus : null, kotlin.jvm.internal.Intrinsics.areEqual(selected.getValue(), item), choose, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
