package app;

import androidx.compose.ui.Modifier;

/** Stand-in for androidx.compose.ui.Modifier: a Modifier handing every call on to a real one. */
public interface UiModifier extends Modifier {
    /** The real modifier behind this one. */
    Modifier real();

    @Override
    default UiModifier then(Modifier other) {
        return UiModifiers.of(real().then(UiModifiers.unwrap(other)));
    }
}
