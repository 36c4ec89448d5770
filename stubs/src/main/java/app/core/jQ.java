package app.core;

import androidx.compose.ui.Modifier;

import app.UiModifiers;

/** Stand-in (R8 name) for androidx.compose.ui.Modifier (see app.UiModifier). */
public interface jQ extends UiModifier {
    @Override
    default jQ then(Modifier other) {
        return UiModifiers.of(real().then(UiModifiers.unwrap(other)));
    }
}
