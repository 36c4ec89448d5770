package app.core;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in for compose-runtime's LaunchedEffect, DisposableEffect and the scope of rememberCoroutineScope
 * (createCompositionCoroutineScope), and for kotlinx.coroutines' MutableStateFlow(value).
 */
public final class Effects {
    private Effects() {
    }

    public static void launched(Object key, Object composer, Function2 block) {
        app.Composer c = app.Composer.wrap(composer);
        EffectsKt.LaunchedEffect(key, block, c.real, 0);
        c.sync();
    }

    public static void disposable(Object key, Function1 effect, Object composer) {
        app.Composer c = app.Composer.wrap(composer);
        EffectsKt.DisposableEffect(key, effect, c.real, 0);
        c.sync();
    }

    public static CoroutineScope createScope(Object composer) {
        app.Composer c = app.Composer.wrap(composer);
        CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, c.real);
        c.sync();
        return scope;
    }

    public static MutableStateFlow<Object> mutableFlowOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
