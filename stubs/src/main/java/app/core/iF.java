package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Stand-in (R8 name) for kotlin.jvm.internal.markers.KMappedMarker. */
public interface iF extends KMappedMarker {
}
