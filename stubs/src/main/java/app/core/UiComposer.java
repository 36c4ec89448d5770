package app.core;

/** Stand-in for androidx.compose.runtime.ComposerImpl under its readable name (see app.Composer). */
public class UiComposer extends app.Composer {
    protected UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
