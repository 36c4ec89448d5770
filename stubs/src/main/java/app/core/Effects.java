package app.core;

import androidx.compose.runtime.Composer;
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
        EffectsKt.LaunchedEffect(key, block, (Composer) composer, 0);
    }

    public static void disposable(Object key, Function1 effect, Object composer) {
        EffectsKt.DisposableEffect(key, effect, (Composer) composer, 0);
    }

    public static CoroutineScope createScope(Object composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, (Composer) composer);
    }

    public static MutableStateFlow<Object> mutableFlowOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
