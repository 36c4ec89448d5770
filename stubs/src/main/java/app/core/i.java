package app.core;

import android.view.View;

import coil.util.CoilUtils;

/** Stand-in for coil's view request manager (R8 name i): c(view) = getRequestManager(view), a() = dispose(). */
public final class i {
    private final View view;

    private i(View view) {
        this.view = view;
    }

    public static i c(View view) {
        return new i(view);
    }

    public void a() {
        CoilUtils.dispose(view);
    }
}
