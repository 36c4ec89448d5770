package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.Updater.set-impl(Composer, V, Function2) (see ComposeHelpers.setNodeValue); hashOfSet =
 * Guava Sets.hashCodeImpl (package-private there, so written here).
 */
public final class PlayerUiUtils {
    private PlayerUiUtils() {
    }

    public static void updateIfChanged(Object value, Composer composer, Function2 setter) {
        ComposeHelpers.setNodeValue(value, composer, setter);
    }

    public static int hashOfSet(java.util.Set<?> set) {
        int hashCode = 0;
        for (Object element : set) {
            hashCode += element != null ? element.hashCode() : 0;
            hashCode = ~~hashCode;
        }
        return hashCode;
    }
}
