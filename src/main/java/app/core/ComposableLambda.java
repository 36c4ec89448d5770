/*
 * Adapts one of two composable calls to the Function2 shape that a Composer invokes. Kind 0
 * renders FilterComposables.FilterEntry, and any other kind renders PromptComposables.Prompt. Each
 * constructor fixes the kind and packs its arguments into the shared untyped fields. invoke casts
 * them back in the same order, so a field's meaning depends on kind.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final Object delegate;
    public final Object extra;
    public final Object second;
    public final Object third;
    public final String name;
    public final int flags;
    public final int kind;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer filterComposer = (Composer) composer;
                ((Integer) changed).getClass();
                LazyFilterGroup group = (LazyFilterGroup) delegate;
                FilterOption item = (FilterOption) extra;
                ToggleCallback onToggle = (ToggleCallback) second;
                BackCallback onBack = (BackCallback) third;
                // The flags passed on come from construction, with bit 1 set and run through
                // updateChangedFlags, rather than from the changed argument.
                FilterComposables.FilterEntry(group, item, name, onToggle, onBack, filterComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                Composer promptComposer = (Composer) composer;
                ((Integer) changed).getClass();
                PromptComposables.Prompt(name, (String) delegate, (String) extra, (Function0) second, (Function0) third, promptComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0: delegate, extra, second and third hold group, item, onToggle and onBack, and name
     * holds the title.
     */
    public ComposableLambda(LazyFilterGroup group, FilterOption item, String title, ToggleCallback onToggle, BackCallback onBack, int $changed) {
        this.kind = 0;
        this.delegate = group;
        this.extra = item;
        this.name = title;
        this.second = onToggle;
        this.third = onBack;
        this.flags = $changed;
    }

    /**
     * Kind 1: name is the tag, delegate and extra hold the two strings, and second and third hold
     * the two Function0 callbacks given to Prompt.
     */
    public ComposableLambda(String tag, String groupIndex, String presetList, Function0 backgroundColor, Function0 onRestart, int flags) {
        this.kind = 1;
        this.name = tag;
        this.delegate = groupIndex;
        this.extra = presetList;
        this.second = backgroundColor;
        this.third = onRestart;
        this.flags = flags;
    }
}
