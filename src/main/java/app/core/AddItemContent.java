/*
 * Draws the "+" entry of a list as a Compose item content: invoke receives the item scope, the
 * composer and the changed flags, and renders HomeUi.OptionButton labelled "+". Pressing the
 * button sets selected to null and adding to true. Because both are MutableState, whatever reads
 * them recomposes with no entry chosen and the add flow open.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** O item "adicionar" da lista de cadastros/perfis: abre o pedido de um novo (adding = true). */
public final class AddItemContent implements Function3 {
    public final List items;
    public final FocusRequester focus;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState selected;
    public final MutableState adding;

    public AddItemContent(List items, FocusRequester focus, Context context, CoroutineScope scope, MutableState selected, MutableState adding) {
        this.items = items;
        this.focus = focus;
        this.context = context;
        this.scope = scope;
        this.selected = selected;
        this.adding = adding;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Function0<Unit> add = () -> {
            selected.setValue(null);
            adding.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        // The focus requester is attached only while items is empty, so the "+" button can be the
        // focus target then; with entries present it gets the plain Modifier.
        HomeUi.OptionButton("+", add, items.isEmpty() ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(
                androidx.compose.ui.Modifier.Companion, focus) : androidx.compose.ui.Modifier.Companion, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
