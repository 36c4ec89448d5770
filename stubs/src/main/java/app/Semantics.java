package app;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt.semantics. */
public final class Semantics {
    private Semantics() {
    }

    public static UiModifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return UiModifiers.of(SemanticsModifierKt.semantics(UiModifiers.unwrap(modifier), mergeDescendants, properties));
    }
}
