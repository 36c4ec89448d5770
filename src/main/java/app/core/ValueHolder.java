package app.core;

import androidx.compose.runtime.MutableState;

/** Um valor de estado de uma tela de lista (o item marcado, o item com foco). */
public interface ValueHolder extends MutableState {
}
