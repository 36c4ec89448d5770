package app.core;

import kotlin.jvm.functions.Function2;

/** Stand-in for the tail of androidx.compose.runtime.Updater.set-impl (see NodeHashHelper). */
public final class GroupUpdates {
    private GroupUpdates() {
    }

    public static void updateGroup(int hash, dh composer, int value, Function2 setter) {
        NodeHashHelper.applyHash(hash, composer, value, setter);
    }
}
