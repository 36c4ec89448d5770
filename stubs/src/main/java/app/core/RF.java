package app.core;

/** Stand-in (R8 name) for compose ui-unit's LayoutDirection. */
public enum RF {
    Ltr,
    Rtl
}
