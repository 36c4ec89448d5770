package app.core;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stand-in for androidx.compose.material3.LocalTypography (what MaterialTheme.typography reads). */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal LOCAL_TYPOGRAPHY = TypographyKt.getLocalTypography();

    private TypographyLocals() {
    }
}
