package app.core;

/** Stand-in for androidx.compose.ui.Modifier.Companion. */
public final class ModifierCompanion {
    public static final jQ Instance = app.UiModifiers.EMPTY;

    private ModifierCompanion() {
    }
}
