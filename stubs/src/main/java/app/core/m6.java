package app.core;

import android.net.ConnectivityManager;
import coil.network.NetworkObserver;

/**
 * Stand-in for coil.network.RealNetworkObserver (R8 name m6), handing on to coil's own (package-private) class.
 */
public final class m6 implements WS {
    private final NetworkObserver observer;

    public m6(ConnectivityManager connectivityManager, lf0 listener) {
        observer = (NetworkObserver) InlineCalls.construct("coil.network.RealNetworkObserver",
                new Class<?>[]{ConnectivityManager.class, NetworkObserver.Listener.class}, connectivityManager, listener);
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
