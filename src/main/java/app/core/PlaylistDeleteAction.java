/*
 * Deletes the item's playlist through the view model when invoked, unless its id is one of the
 * three reserved ids or the item is read-only. In those cases nothing happens, and Unit is
 * returned either way.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaylistDeleteAction implements Function0 {
    public final CategoryItem item;
    public final boolean isReadOnly;
    public final MainViewModel viewModel;

    public PlaylistDeleteAction(CategoryItem item, boolean isReadOnly, MainViewModel viewModel) {
        this.item = item;
        this.isReadOnly = isReadOnly;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        String id = this.item.id;
        if (id.equals("__search__") || id.equals("__fav__") || id.equals("__all__") || this.isReadOnly) {
            return Unit.INSTANCE;
        }
        MainViewModel viewModel = this.viewModel;
        viewModel.deletePlaylist(id);
        return Unit.INSTANCE;
    }
}
