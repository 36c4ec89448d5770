package app.core;

/** Stand-in for material-ripple's RippleIndicationInstance (Kotlin-internal there), wrapping the real one. */
public final class RippleIndicationInstance {
    public final androidx.compose.material.ripple.RippleIndicationInstance instance;

    public RippleIndicationInstance(androidx.compose.material.ripple.RippleIndicationInstance instance) {
        this.instance = instance;
    }
}
