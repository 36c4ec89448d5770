package app;

/** Stand-in for compose-foundation's gestures.ScrollableState (scroll = animate, dispatchRawDelta = dispatchDelta, isScrollInProgress = isActive). */
public interface ScrollHandler {
    boolean canScrollForward();

    boolean canScrollBackward();

    Object animate(ScrollPriority priority, SuspendFunction2 block, ContinuationBase continuation);

    float dispatchDelta(float delta);

    boolean isActive();
}
