package app.core;

import coil.network.EmptyNetworkObserver;

/** Stand-in for coil.network.EmptyNetworkObserver (R8 name um; the int is R8's merged-class selector). */
public final class um implements WS {
    private final EmptyNetworkObserver observer = new EmptyNetworkObserver();
    public final int kind;

    public um(int kind) {
        this.kind = kind;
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
