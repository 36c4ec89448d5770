package app.core;

import androidx.compose.ui.unit.TextUnit;

/** Stand-in (R8 name) for compose ui-unit's TextUnit: c = Unspecified, a = equals-impl0. */
public final class Ih0 {
    public static final long c = (Long) InlineCalls.call(TextUnit.class, "access$getUnspecified$cp", null, new Class<?>[0]);

    private Ih0() {
    }

    public static boolean a(long first, long second) {
        return (Boolean) InlineCalls.call(TextUnit.class, "equals-impl0", null, new Class<?>[] {long.class, long.class}, first, second);
    }
}
