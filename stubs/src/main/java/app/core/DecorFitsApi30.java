package app.core;

import android.view.Window;
import androidx.core.view.WindowCompat;

/** Stand-in for androidx.core's WindowCompat.Api30Impl.setDecorFitsSystemWindows (reached through WindowCompat). */
public final class DecorFitsApi30 {
    private DecorFitsApi30() {
    }

    public static void apply(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
