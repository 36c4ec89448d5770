package app.core;

/** Stand-in for coil.network.NetworkObserver (Kotlin-internal in coil, so named through this interface). */
public interface NetworkObserver extends coil.network.NetworkObserver {
}
