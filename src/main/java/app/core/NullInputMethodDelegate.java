/*
 * No-op InputMethodCleaner shared through INSTANCE. For any InputMethodManager it reports no
 * snapshot, no target view and an inactive state.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class NullInputMethodDelegate extends InputMethodCleaner {
    public static final NullInputMethodDelegate INSTANCE = new NullInputMethodDelegate();

    @Override
    public final Object getSnapshot(InputMethodManager imm) {
        return null;
    }

    @Override
    public final View getTargetView(InputMethodManager imm) {
        return null;
    }

    @Override
    public final boolean isActive(InputMethodManager imm) {
        return false;
    }
}
