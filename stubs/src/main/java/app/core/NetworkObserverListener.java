package app.core;

/** Stand-in for coil.network.NetworkObserver.Listener (Kotlin-internal in coil). */
public interface NetworkObserverListener extends coil.network.NetworkObserver.Listener {
}
