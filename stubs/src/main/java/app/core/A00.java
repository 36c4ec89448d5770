package app.core;

/** Stand-in (R8 name) for compose-foundation's gestures.PressGestureScope. */
public interface A00 {
}
