/*
 * Static animation defaults: a two-dimensional vector with NaN in both components, and a
 * TwoWayConverter built from the FORWARD and BACKWARD functions. It also holds an Offset of 0.01
 * on each axis and a SpringConfig of 3 whose threshold wraps that offset.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import kotlin.jvm.functions.Function1;

public abstract class GraphicsDefaults {
    public static final AnimationVector2D UNSPECIFIED_SIZE = new AnimationVector2D(Float.NaN, Float.NaN);
    public static final TwoWayConverter defaultTransition;
    public static final long defaultOffset;
    public static final SpringConfig defaultPath;

    static {
        Function1 forward = ConverterFunctions.FORWARD;
        Function1 backward = ConverterFunctions.BACKWARD;
        TwoWayConverter baseConverter = VectorConvertersKt.getVectorConverter(Offset.Companion);
        defaultTransition = VectorConvertersKt.TwoWayConverter(forward, backward);
        // This offset is both exposed and reused as the spring's threshold, so changing it changes
        // both.
        defaultOffset = OffsetKt.Offset(0.01F, 0.01F);
        defaultPath = new SpringConfig(3, new OffsetThreshold(defaultOffset));
    }
}
