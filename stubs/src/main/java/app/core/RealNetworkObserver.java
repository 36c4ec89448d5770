package app.core;

import android.net.ConnectivityManager;

/**
 * Stand-in for coil.network.RealNetworkObserver, handing on to coil's own (package-private) class.
 */
public final class RealNetworkObserver implements NetworkObserver {
    private final coil.network.NetworkObserver observer;

    public RealNetworkObserver(ConnectivityManager connectivityManager, NetworkObserverListener listener) {
        observer = (coil.network.NetworkObserver) InlineCalls.construct("coil.network.RealNetworkObserver",
                new Class<?>[]{ConnectivityManager.class, coil.network.NetworkObserver.Listener.class},
                connectivityManager, listener);
    }

    @Override
    public boolean isOnline() {
        return observer.isOnline();
    }

    @Override
    public void shutdown() {
        observer.shutdown();
    }
}
