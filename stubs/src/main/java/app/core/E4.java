package app.core;

import androidx.compose.material.ripple.RippleIndicationInstance;

/** Stand-in (R8 name) for material-ripple's RippleIndicationInstance (Kotlin-internal there), wrapping the real one. */
public final class E4 {
    public final RippleIndicationInstance instance;

    public E4(RippleIndicationInstance instance) {
        this.instance = instance;
    }
}
