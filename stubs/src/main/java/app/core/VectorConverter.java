package app.core;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for animation-core's TwoWayConverter (made by VectorConvertersKt.TwoWayConverter). */
public final class VectorConverter {
    public final TwoWayConverter converter;

    public VectorConverter(ConverterFunctions convertToVector, ConverterFunctions convertFromVector) {
        this(VectorConvertersKt.TwoWayConverter((Function1) convertToVector, (Function1) convertFromVector));
    }

    public VectorConverter(TwoWayConverter converter) {
        this.converter = converter;
    }
}
