package app.core;

import androidx.compose.ui.Modifier;

import app.UiModifiers;

/** Stand-in for androidx.compose.ui.Modifier (also named jQ; see app.UiModifier). */
public interface UiModifier extends app.UiModifier {
    @Override
    default UiModifier then(Modifier other) {
        return UiModifiers.of(real().then(UiModifiers.unwrap(other)));
    }
}
