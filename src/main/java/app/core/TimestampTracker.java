package app.core;

import kotlin.coroutines.Continuation;

public final class TimestampTracker extends RequestTracker {
    public Continuation pendingRequest;
    public long pendingTime = -1L;

    @Override
    public final boolean tryAccept(TrackingEvent trackingEvent) {
        TimedEvent event = (TimedEvent) trackingEvent;
        // Only one time is held at a time. A negative pendingTime means idle, the state a new
        // tracker starts in and drain leaves.
        if (this.pendingTime >= 0) {
            return false;
        }
        long time = event.time;
        // The event's earliest field keeps the smallest time seen.
        if (time < event.earliest) {
            event.earliest = time;
        }
        this.pendingTime = time;
        return true;
    }

    @Override
    public final Continuation[] drain(TrackingEvent trackingEvent) {
        TimedEvent event = (TimedEvent) trackingEvent;
        long j = this.pendingTime;
        // pendingTime is cleared before continuations are taken, so the tracker can accept again.
        this.pendingTime = -1L;
        this.pendingRequest = null;
        return event.takeContinuations(j);
    }
}
