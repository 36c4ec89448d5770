/*
 * Renders the lazy grid cell at a given index. It reads the item from items and wraps the shared
 * content block so that it draws that item. HomeUi.GridCell receives a click that forwards the
 * item to onClick and a focus callback that writes the index into focused. The FocusRequester is
 * attached only when requested holds this index, so setting requested chooses the cell that can be
 * given focus.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Uma célula da grade: o conteúdo (content) do item de índice i; o toque chama onClick; o item
 * pedido (requested) recebe o foco do FocusRequester, e o foco marca focused.
 */
public final class GridCellContent implements Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final FocusRequester focus;
    public final Function1 onClick;
    public final MutableIntState requested;
    public final MutableIntState focused;
    public final ComposableBlock content;
    public final String activeId;

    public GridCellContent(List items, FocusRequester focus, Function1 onClick, MutableIntState requested, MutableIntState focused, ComposableBlock content, String activeId) {
        this.items = items;
        this.focus = focus;
        this.onClick = onClick;
        this.requested = requested;
        this.focused = focused;
        this.content = content;
        this.activeId = activeId;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        int i = ((Number) index).intValue();
        Object item = items.get(i);
        Function0<Unit> click = () -> {
            onClick.invoke(item);
            return Unit.INSTANCE;
        };
        Function0<Unit> gotFocus = () -> {
            focused.setIntValue(i);
            return Unit.INSTANCE;
        };
        // content receives the item first, then the composer and changed values that GridCell
        // passes in.
        Function2 cell = (Function2<Object, Object, Object>) (c, ch) -> content.invoke(item, c, ch);
        // For example, with requested at 3 only the cell at index 3 gets the requester, and every
        // other cell gets null.
        HomeUi.GridCell(requested.getIntValue() == i ? focus : null, click, gotFocus, cell, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
