package app.core;

/** Stand-in for compose-foundation's relocation.BringIntoViewParent (bringIntoView = bringChildIntoView). */
public interface BringIntoViewTarget {
    Object bringIntoView(NodeCoordinates childCoordinates, RectProvider boundsProvider, BringIntoViewContinuation continuation);
}
