package app.core;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.savedstate.SavedStateRegistry;

import java.lang.reflect.Field;

/**
 * Stand-in for androidx.lifecycle.SavedStateHandlesProvider (Kotlin-internal there), handing on to the real
 * provider: performRestore() and its (private) restoredState bundle.
 */
public final class HandlesProvider {
    private final SavedStateHandlesProvider real;

    private HandlesProvider(SavedStateHandlesProvider real) {
        this.real = real;
    }

    /** The stand-in of a registered provider that is the real SavedStateHandlesProvider (any other as it is). */
    public static Object of(SavedStateRegistry.SavedStateProvider provider) {
        return provider instanceof SavedStateHandlesProvider ? new HandlesProvider((SavedStateHandlesProvider) provider) : provider;
    }

    public void performRestore() {
        real.performRestore();
    }

    public Bundle getRestoredState() {
        try {
            return (Bundle) restoredState().get(real);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setRestoredState(Bundle value) {
        try {
            restoredState().set(real, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field restoredState() {
        try {
            Field field = SavedStateHandlesProvider.class.getDeclaredField("restoredState");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
