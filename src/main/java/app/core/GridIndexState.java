package app.core;

import androidx.compose.runtime.MutableIntState;

/** Um índice de estado da grade (o item pedido, o item com foco), sobre um MutableIntState. */
public final class GridIndexState {
    public final MutableIntState real;

    public GridIndexState(MutableIntState real) {
        this.real = real;
    }
}
