/*
 * Shows the refresh option button. Pressing it marks busy, launches refresh in the stored scope,
 * and clears busy when the launched block ends.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** O item "atualizar" da lista de cadastros/perfis: roda refresh no escopo da tela, com busy durante. */
public final class RefreshItemContent implements Function3 {
    public final Context context;
    public final CoroutineScope scope;
    public final Function1 refresh;
    public final MutableState selected;
    public final MutableState busy;

    public RefreshItemContent(Context context, CoroutineScope scope, Function1 refresh, MutableState selected, MutableState busy, int kind) {
        this.context = context;
        this.scope = scope;
        this.refresh = refresh;
        this.selected = selected;
        this.busy = busy;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Function0<Unit> run = () -> {
            // This runs before the launch, so busy is already true when launch returns. Each press
            // starts its own launch.
            busy.setValue(Boolean.TRUE);
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> {
                        try {
                            // refresh receives the launched coroutine's continuation, so it runs
                            // as the body of that coroutine.
                            return refresh.invoke((kotlin.coroutines.Continuation) continuation);
                        } finally {
                            busy.setValue(Boolean.FALSE);
                        }
                    });
            return Unit.INSTANCE;
        };
        HomeUi.OptionButton("\u21bb", run, androidx.compose.ui.Modifier.Companion, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
