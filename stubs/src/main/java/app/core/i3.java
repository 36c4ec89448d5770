package app.core;

import androidx.compose.ui.platform.SemanticsUtils_androidKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in for R8-merged static helpers (i3): l0 = compose-ui SemanticsUtils_androidKt.isVisible(SemanticsNode);
 * m0 = kotlinx.coroutines BuildersKt.launch$default (CoroutineLauncher.launch).
 */
public final class i3 {
    private i3() {
    }

    public static boolean l0(w90 node) {
        return SemanticsUtils_androidKt.isVisible(node.node);
    }

    public static Job m0(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        return CoroutineLauncher.launch(scope, context, block, mask);
    }
}
