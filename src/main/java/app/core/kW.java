package app.core;

import androidx.compose.runtime.MutableIntState;

/** Um índice de estado da grade (o item pedido, o item com foco), sobre um MutableIntState. */
public final class kW {
    public final MutableIntState real;

    public kW(MutableIntState real) {
        this.real = real;
    }
}
