package app.core;

import kotlin.Unit;

/** Stand-in for kotlin.Unit (also named Hk0). */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
