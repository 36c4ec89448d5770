package app.core;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx-coroutines' flow.internal.AbstractSharedFlowSlot (tryAccept = allocateLocked, drain = freeLocked). */
public abstract class RequestTracker {
    public abstract boolean tryAccept(TrackingEvent flow);

    public abstract Continuation[] drain(TrackingEvent flow);
}
