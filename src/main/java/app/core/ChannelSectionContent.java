/*
 * Renders one channel section of the home screen as a three-argument composable block. With kind 0
 * it shows the live-today row over items, using a HomeNavigator with child mode off. Any other
 * kind shows a section titled with the ui_recent_live string. The content of that section is a
 * RowAction of kind 6, built from the same items and context.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Seções de canais da tela inicial do TV: ao vivo hoje (0) e canais recentes (1). */
public final class ChannelSectionContent implements Function3 {
    public final List items;
    public final Context context;
    public final int kind;

    public ChannelSectionContent(List items, Context context, int kind) {
        this.items = items;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 0) {
            HomeUi.LiveTodayRow(new HomeNavigator(context, false), items, c, 0);
        } else {
            HomeUi.SectionHeader(StringResources_androidKt.stringResource(app.tela.player.mobile.R.string.ui_recent_live, c, 0),
                    new RowAction(items, 6, context), c, 0);
        }
        return Unit.INSTANCE;
    }
}
