package app;

/** Stand-in for the companion object of the (unidentified) library interface that app.Provider copies. */
public final class ProviderCompanion {
    public static final ProviderCompanion INSTANCE = new ProviderCompanion();

    private ProviderCompanion() {
    }
}
