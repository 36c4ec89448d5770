package app.core;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Stand-in for androidx.compose.ui.semantics.SemanticsProperties (R8 name B90): i = Disabled, p = VerticalScrollAxisRange. */
public final class B90 {
    public static final SemanticsPropertyKey<?> i = SemanticsProperties.INSTANCE.getDisabled();
    public static final SemanticsPropertyKey<?> p = SemanticsProperties.INSTANCE.getVerticalScrollAxisRange();

    private B90() {
    }
}
