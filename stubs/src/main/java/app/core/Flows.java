package app.core;

import androidx.compose.ui.Alignment;

/** Stand-in for androidx.compose.ui.Alignment.Companion (Initial = getTopStart()). */
public final class Flows {
    public static final Alignment Initial = Alignment.Companion.getTopStart();

    private Flows() {
    }
}
