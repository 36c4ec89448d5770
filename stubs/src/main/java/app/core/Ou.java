package app.core;

import androidx.compose.ui.focus.FocusRequester;

/** Stand-in (R8 name) for androidx.compose.ui.focus.FocusRequester, handing on to a real one. */
public final class Ou {
    public final FocusRequester real = new FocusRequester();

    public void requestFocus() {
        real.requestFocus();
    }
}
