/*
 * Acts as a one-argument callback whose work depends on kind. With kind 7 the argument is a
 * LazyListScope, and one chip is added for each entry of the list in first, labelled by the
 * CatalogItem title or else by the item's string form. Any other kind ignores the argument and
 * opens the live screen on the first channel of the ChannelCollection in first, passing the whole
 * group for switching. A chip tap writes its item into both the ChipSelection in second and the
 * MutableState in third. The chip shows as selected while that selection equals its item.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Ações de fileiras de canais: 7 monta os chips de escolha (o toque escolhe o item em selection e
 * em state), 10 abre a tela do primeiro canal do grupo com os outros para trocar.
 */
public final class ChannelAction implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ChannelAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 7) {
            LazyListScope scope = (LazyListScope) argument;
            List items = (List) first;
            ChipSelection selection = (ChipSelection) second;
            MutableState state = (MutableState) third;
            for (Object item : items) {
                String label = item instanceof CatalogItem ? ((CatalogItem) item).title : String.valueOf(item);
                Function0<Unit> choose = () -> {
                    selection.selected.setValue(item);
                    state.setValue(item);
                    return Unit.INSTANCE;
                };
                scope.item(label, null, new ComposableBlock(-1907001911, true, (Function3) (itemScope, composer, changed) -> {
                    HomeUi.Chip(label, kotlin.jvm.internal.Intrinsics.areEqual(selection.selected.getValue(), item), choose, (Composer) composer, 0);
                    return Unit.INSTANCE;
                }));
            }
        } else {
            List<LiveChannel> channels = ((ChannelCollection) first).channels;
            // An empty group opens nothing, because get(0) would throw.
            if (!channels.isEmpty()) {
                MobileNav.open(new MobileRoute.Live(new LiveTarget(channels.get(0), channels)));
            }
        }
        return Unit.INSTANCE;
    }
}
