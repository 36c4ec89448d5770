package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Stand-in for androidx.activity's ImmLeaksCleaner.Cleaner (getLock, getServedView, clearNextServedView). */
public abstract class InputMethodCleaner {
    public abstract Object getSnapshot(InputMethodManager imm);

    public abstract View getTargetView(InputMethodManager imm);

    public abstract boolean isActive(InputMethodManager imm);
}
