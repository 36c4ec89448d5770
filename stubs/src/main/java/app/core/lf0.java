package app.core;

import coil.network.NetworkObserver;

/** Stand-in for coil.network.NetworkObserver.Listener (R8 name lf0; Kotlin-internal in coil). */
public interface lf0 extends NetworkObserver.Listener {
}
