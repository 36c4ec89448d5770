package app.core;

import java.util.List;

/** As fileiras "ao vivo hoje" e "porque você assistiu" da tela inicial. */
public final class ChannelRows {
    private ChannelRows() {
    }

    public static void renderChannelList(HomeNavigator navigator, List items, dh composer, int changed) {
        HomeUi.LiveTodayRow(navigator, items, composer.real, 0);
        composer.sync();
    }

    public static void renderChannelListWith(HomeNavigator navigator, Recommendation recommendation, dh composer, int changed) {
        HomeUi.BecauseRow(navigator, recommendation, composer.real, 0);
        composer.sync();
    }
}
