package app.core;

/** Stand-in for kotlinx-coroutines' flow.internal.AbstractSharedFlow (the flow a slot belongs to). */
public abstract class TrackingEvent {
}
