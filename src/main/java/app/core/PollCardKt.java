package app.core;

/** O cartão do monitor de cadastros (HomeUi.PollCardView) e a sua margem em dp. */
public final class PollCardKt {
    public static final int Padding = 16;

    private PollCardKt() {
    }

    public static void PollCard(boolean busy, String message, dh composer, int changed) {
        HomeUi.PollCardView(busy, message, composer.real, changed);
        composer.sync();
    }
}
