package app.core;

import kotlin.coroutines.Continuation;

/** Stand-in for compose-foundation's relocation.BringIntoViewParent (bringIntoView = bringChildIntoView). */
public interface BringIntoViewTarget {
    Object bringIntoView(NodeCoordinates childCoordinates, RectProvider boundsProvider, Continuation continuation);
}
