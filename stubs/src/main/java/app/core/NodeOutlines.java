package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for two R8 outlines of compose code: the key-hash tail of Updater.set (see NodeHashHelper) and
 * remember { FocusRequester() } (its stand-in Ou) once its slot is found empty.
 */
public final class NodeOutlines {
    private NodeOutlines() {
    }

    public static void updateKeyHash(int hash, Object composer, int value, Function2 setter) {
        NodeHashHelper.applyHash(hash, app.Composer.wrap(composer), value, setter);
    }

    public static Object newFocusHandle(Object composer) {
        Ou requester = new Ou();
        app.Composer.wrap(composer).updateRememberedValue(requester);
        return requester;
    }
}
