package app.core;

/** Stand-in for the (unidentified) library state that PainterCache holds. */
public class PainterState {
}
