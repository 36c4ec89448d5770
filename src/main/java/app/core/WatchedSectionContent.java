/*
 * Draws one of two TV home sections from one stored value. The kind picks the section and the cast
 * applied to value before it is passed to HomeUi.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Seções da tela inicial do TV: porque você assistiu (4, um Recommendation) e continuar assistindo (5, uma lista). */
public final class WatchedSectionContent implements Function3 {
    public final Object value;
    public final int kind;
    public final Context context;

    public WatchedSectionContent(Object value, int kind, Context context) {
        this.value = value;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Any kind other than 4 takes the continue-watching path, so value must then be a List or
        // the cast fails.
        if (kind == 4) {
            HomeUi.BecauseRow(new HomeNavigator(context, false), (Recommendation) value, c, 0);
        } else {
            // The header's action is a RowAction built from the same list with kind 5 and the
            // context.
            HomeUi.SectionHeader(StringResources_androidKt.stringResource(app.tela.player.mobile.R.string.ui_continue_watching, c, 0),
                    new RowAction((List) value, 5, context), c, 0);
        }
        return Unit.INSTANCE;
    }
}
