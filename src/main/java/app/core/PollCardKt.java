package app.core;

import androidx.compose.runtime.Composer;

/** O cartão do monitor de cadastros (HomeUi.PollCardView) e a sua margem em dp. */
public final class PollCardKt {
    public static final int Padding = 16;

    private PollCardKt() {
    }

    public static void PollCard(boolean busy, String message, Composer composer, int changed) {
        HomeUi.PollCardView(busy, message, composer, changed);
    }
}
