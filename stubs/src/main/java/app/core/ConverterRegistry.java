package app.core;

import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;

/** Stand-in for animation-core's VectorConvertersKt converters: DEFAULT_CONVERTER = Offset.VectorConverter. */
public final class ConverterRegistry {
    public static final VectorConverter DEFAULT_CONVERTER = new VectorConverter(VectorConvertersKt.getVectorConverter(Offset.Companion));

    private ConverterRegistry() {
    }
}
