package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in for an R8-merged static holder (Utils) that stands for several library calls:
 * launch = kotlinx-coroutines BuildersKt.launch$default; composed = compose-ui ComposedModifierKt.materializeModifier
 * (AppHelpers.composedModifier); chip = compose-foundation LazyDslKt.LazyRow; multiply = compose-ui
 * AndroidComposeView_androidKt.preTransform (target = other x target); checkNotNull = media3-common
 * Assertions.checkStateNotNull.
 */
public final class Utils {
    private Utils() {
    }

    public static Modifier composed(Composer composer, Modifier modifier) {
        return AppHelpers.composedModifier(composer, modifier);
    }

    /**
     * LazyRow(modifier, state, contentPadding, reverseLayout = false, horizontalArrangement,
     * verticalAlignment, flingBehavior, userScrollEnabled, content) with its default mask.
     */
    public static void chip(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.ui.Alignment.Vertical verticalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            kotlin.jvm.functions.Function1 content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyRow(modifier, state, contentPadding, false,
                horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, content, composer, changed,
                defaults);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, block, mask);
    }

    public static void multiply(float[] target, float[] other) {
        InlineCalls.call(androidx.compose.ui.platform.AndroidComposeView_androidKt.class, "access$preTransform-JiSxe2E", null,
                new Class<?>[] {float[].class, float[].class}, target, other);
    }

    public static <T> T checkNotNull(T reference) {
        return androidx.media3.common.util.Assertions.checkStateNotNull(reference);
    }
}
