package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Stand-in for compose-ui's semantics.SemanticsPropertyKey. */
public final class PropertyKey {
    public final SemanticsPropertyKey<?> key;

    public PropertyKey(SemanticsPropertyKey<?> key) {
        this.key = key;
    }
}
