package app.core;

/**
 * Stand-in for androidx.compose.foundation.text.selection.BoundaryFunction (R8 name la; the real interface is
 * package-private): e = getBoundary(info, offset), a packed TextRange.
 */
public interface la {
    long e(gw info, int offset);
}
