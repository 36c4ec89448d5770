package app.core;

/** Stand-in for androidx.compose.ui.Modifier.Companion. */
public final class EmptyUiModifier {
    public static final jQ INSTANCE = app.UiModifiers.EMPTY;

    private EmptyUiModifier() {
    }
}
