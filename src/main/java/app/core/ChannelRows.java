package app.core;

import androidx.compose.runtime.Composer;

import java.util.List;

/** As fileiras "ao vivo hoje" e "porque você assistiu" da tela inicial. */
public final class ChannelRows {
    private ChannelRows() {
    }

    public static void renderChannelList(HomeNavigator navigator, List items, Composer composer, int changed) {
        HomeUi.LiveTodayRow(navigator, items, composer, 0);
    }

    public static void renderChannelListWith(HomeNavigator navigator, Recommendation recommendation, Composer composer, int changed) {
        HomeUi.BecauseRow(navigator, recommendation, composer, 0);
    }
}
