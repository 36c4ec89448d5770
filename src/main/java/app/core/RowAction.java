/*
 * Draws one history section by passing the stored items and context to HomeUi.HistoryRail. The
 * composer argument is cast to Composer, and zero is passed as the changed flags.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** O conteúdo das seções do histórico: continuar assistindo (5) e canais recentes (6). */
public final class RowAction implements Function2 {
    public final List items;
    public final int kind;
    public final Context context;

    public RowAction(List items, int kind, Context context) {
        this.items = items;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        HomeUi.HistoryRail(items, context, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
