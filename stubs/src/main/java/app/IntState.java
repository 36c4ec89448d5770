package app;

/** Stand-in for androidx.compose.runtime.IntState (getIntValue()). */
public interface IntState {
    int getIntValue();
}
