package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Stand-in for two R8 outlines of compose code: the key-hash tail of Updater.set (see NodeHashHelper) and
 * remember { FocusRequester() } once its slot is found empty.
 */
public final class NodeOutlines {
    private NodeOutlines() {
    }

    public static void updateKeyHash(int hash, Object composer, int value, Function2 setter) {
        NodeHashHelper.applyHash(hash, app.Composer.wrap(composer), value, setter);
    }

    public static Object newFocusHandle(Object composer) {
        FocusRequester requester = new FocusRequester();
        app.Composer.wrap(composer).updateRememberedValue(requester);
        return requester;
    }
}
