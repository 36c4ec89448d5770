/*
 * Composes one filter row inside a restart group. The option's value and selected flag go to
 * HomeUi.FilterRow, a tap calls onToggle with the group and option, and back calls onBack. When
 * the group yields a scope, a ComposableLambda holding the same arguments is registered so the row
 * can be recomposed alone.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Uma linha de filtro (HomeUi.FilterRow): o título e a opção; o toque liga/desliga, o voltar sai. */
public final class FilterComposables {
    private FilterComposables() {
    }

    public static void FilterEntry(LazyFilterGroup group, FilterOption option, String title, ToggleCallback onToggle,
            BackCallback onBack, Composer composer, int changed) {
        Function0<Unit> toggle = () -> {
            onToggle.toggle(group, option);
            return Unit.INSTANCE;
        };
        Function0<Unit> back = () -> {
            onBack.back();
            return Unit.INSTANCE;
        };
        composer.startRestartGroup(-1550427561);
        HomeUi.FilterRow(title, option.value, option.selected, toggle, back, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableLambda(group, option, title, onToggle, onBack, changed));
        }
    }
}
