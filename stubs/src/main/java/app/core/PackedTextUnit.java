package app.core;

/**
 * Stand-in for compose ui-unit's TextUnit on packed values (its members are mangled for Java): Unspecified, and
 * equals = equals-impl0.
 */
public final class PackedTextUnit {
    public static final long Unspecified = (Long) InlineCalls.call(androidx.compose.ui.unit.TextUnit.class, "access$getUnspecified$cp", null, new Class<?>[0]);

    private PackedTextUnit() {
    }

    public static boolean equals(long first, long second) {
        return (Boolean) InlineCalls.call(androidx.compose.ui.unit.TextUnit.class, "equals-impl0", null, new Class<?>[] {long.class, long.class}, first, second);
    }
}
