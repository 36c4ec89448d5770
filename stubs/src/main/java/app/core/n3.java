package app.core;

import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stand-in (R8 name) for an R8-merged lambda class (captured value, kind, captured value). Kind 2: compose-ui's
 * AndroidPlatformTextInputSession.startInputMethod session initializer, a new InputMethodSession for the request
 * whose shutdown cancels the session scope's parent. Kind 14 (RowsContent): the key of the grid item at an index,
 * key(items[index]) with the GridItemKey key in first and the list in second.
 */
public final class n3 implements Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public n3(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 2: {
                ViewScope scope = (ViewScope) second;
                Function0 onAllConnectionsClosed = () -> {
                    CoroutineScopeKt.cancel(scope.getParentScope(), null);
                    return Unit.INSTANCE;
                };
                return InlineCalls.construct("androidx.compose.ui.platform.InputMethodSession",
                        new Class<?>[] {PlatformTextInputMethodRequest.class, Function0.class}, first, onAllConnectionsClosed);
            }
            case 14:
                return ((GridItemKey) first).invoke(((java.util.List) second).get(((Number) argument).intValue()));
            default:
                throw new IllegalStateException("n3 kind " + kind);
        }
    }
}
