package app.core;

import coil.network.NetworkObserver;

/** Stand-in for coil.network.NetworkObserver (R8 name WS; Kotlin-internal in coil, so named through this interface). */
public interface WS extends NetworkObserver {
}
