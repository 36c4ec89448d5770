package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for two R8 outlines of compose code: the key-hash tail of Updater.set (updateRememberedValue, then apply) and
 * remember { FocusRequester() } once its slot is found empty.
 */
public final class NodeOutlines {
    private NodeOutlines() {
    }

    public static void updateKeyHash(int hash, Object composer, int value, Function2 setter) {
        ((Composer) composer).updateRememberedValue(Integer.valueOf(hash));
        ((Composer) composer).apply(Integer.valueOf(value), setter);
    }

    public static Object newFocusHandle(Object composer) {
        FocusRequester requester = new FocusRequester();
        ((Composer) composer).updateRememberedValue(requester);
        return requester;
    }
}
