package app.core;

/** Stand-in (R8 name) for compose-ui's layout.IntrinsicMeasureScope. */
public interface YM {
}
