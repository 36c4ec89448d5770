package app.core;

/**
 * Stand-in for androidx.compose.foundation.text.selection.BoundaryFunction (the real interface is
 * package-private): getBoundary(info, offset) gives a packed TextRange.
 */
public interface BoundaryFunction {
    long getBoundary(SelectableInfo info, int offset);
}
