package app.core;

import androidx.compose.ui.platform.PlatformTextInputMethodRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stand-in for compose-ui's AndroidPlatformTextInputSession.startInputMethod session initializer (of an R8-merged
 * lambda class, kind 2: request, kind, session): a new InputMethodSession for the request whose
 * shutdown cancels the session scope's parent.
 */
public final class InputMethodSessionInitializer implements Function1 {
    public final Object request;
    public final int kind;
    public final Object session;

    public InputMethodSessionInitializer(Object request, int kind, Object session) {
        this.request = request;
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object invoke(Object argument) {
        ViewScope scope = (ViewScope) session;
        Function0 onAllConnectionsClosed = () -> {
            CoroutineScopeKt.cancel(scope.getParentScope(), null);
            return Unit.INSTANCE;
        };
        return InlineCalls.construct("androidx.compose.ui.platform.InputMethodSession",
                new Class<?>[] {PlatformTextInputMethodRequest.class, Function0.class}, request, onAllConnectionsClosed);
    }
}
