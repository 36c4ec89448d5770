package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/** Uma linha da lista de cadastros/perfis; o primeiro recebe o foco; o toque escolhe o item (selected). */
public final class EntryRowContent implements Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final List shown;
    public final Ou focus;
    public final qR selected;
    public final qR busy;

    public EntryRowContent(List items, List shown, Ou focus, qR selected, qR busy, int kind) {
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
        Object item = shown.get(i);
        Function0<Unit> choose = () -> {
            if (!Boolean.TRUE.equals(busy.getValue())) {
                selected.setValue(item);
            }
            return Unit.INSTANCE;
        };
        HomeUi.EntryRow(label(item), i == 0 ? focus.real : null, kotlin.jvm.internal.Intrinsics.areEqual(selected.getValue(), item), choose, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
