package app.core;

import android.content.Context;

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
        app.Composer c = app.Composer.wrap(composer);
        if (kind == 4) {
            HomeUi.BecauseRow(new HomeNavigator(context, false), (Recommendation) value, c.real, 0);
        } else {
            HomeUi.SectionHeader(StringResources.stringResource(app.tela.player.mobile.R.string.ui_continue_watching, c),
                    new RowAction((List) value, 5, context), c.real, 0);
        }
        c.sync();
        return Unit.INSTANCE;
    }
}
