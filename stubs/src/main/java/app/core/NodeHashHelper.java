package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the tail of androidx.compose.runtime.Updater.set-impl(Composer, int, Function2)
 * (also named GroupUpdates.updateGroup): remembers the hash and applies it to the node.
 */
public final class NodeHashHelper {
    private NodeHashHelper() {
    }

    public static void applyHash(int hash, app.Composer composer, int value, Function2 setter) {
        Composer real = composer.real;
        real.updateRememberedValue(Integer.valueOf(hash));
        real.apply(Integer.valueOf(value), setter);
        composer.sync();
    }
}
