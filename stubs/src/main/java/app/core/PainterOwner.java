package app.core;

/** Stand-in for the (unidentified) library owner that PainterCache holds. */
public class PainterOwner {
}
