package app.core;

/** Stand-in for coil.network.EmptyNetworkObserver (the int is R8's merged-class selector). */
public final class EmptyNetworkObserver implements NetworkObserver {
    private final coil.network.EmptyNetworkObserver observer = new coil.network.EmptyNetworkObserver();
    public final int kind;

    public EmptyNetworkObserver(int kind) {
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
