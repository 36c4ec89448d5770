package app.core;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx-coroutines' flow.SharedFlowImpl: time = replayIndex, earliest = minCollectorIndex,
 * takeContinuations = updateCollectorIndexLocked.
 */
public abstract class TimedEvent extends TrackingEvent {
    public long time;
    public long earliest;

    public abstract Continuation[] takeContinuations(long oldIndex);
}
