/*
 * Pairs a fixed PainterOwner with two volatile slots, painter and state, which stay null until
 * assigned.
 */
package app.core;

import app.core.RealNetworkObserver;

public final class PainterCache {
    public volatile RealNetworkObserver painter;
    public final PainterOwner owner;
    public volatile PainterState state;

    public PainterCache(PainterOwner painterOwner) {
        this.owner = painterOwner;
    }
}
