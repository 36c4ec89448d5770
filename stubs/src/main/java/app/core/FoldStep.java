package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for compose-ui's materializeImpl fold step: each ComposedModifier element is replaced by its
 * materialized modifier (ComposedModifierKt.materializeModifier), any other element is kept.
 */
public final class FoldStep implements Function2<Object, Modifier.Element, Object> {
    private final Object composer;

    public FoldStep(int tag, Object composer) {
        this.composer = composer;
    }

    @Override
    public Object invoke(Object acc, Modifier.Element element) {
        Modifier next = ModifierPredicates.COMPOSED_CLASS.isInstance(element) ? ComposedModifierKt.materializeModifier((Composer) composer, element) : element;
        return ((Modifier) acc).then(next);
    }
}
