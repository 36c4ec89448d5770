package app.core;

import android.net.ConnectivityManager;
import coil.network.NetworkObserver;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for coil.network.RealNetworkObserver (R8 name m6), handing on to coil's own (package-private) class.
 */
public final class m6 implements WS {
    private final NetworkObserver observer;

    public m6(ConnectivityManager connectivityManager, lf0 listener) {
        try {
            Constructor<?> constructor = Class.forName("coil.network.RealNetworkObserver")
                    .getDeclaredConstructor(ConnectivityManager.class, NetworkObserver.Listener.class);
            constructor.setAccessible(true);
            observer = (NetworkObserver) constructor.newInstance(connectivityManager, listener);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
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
