package app.core;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.ui.unit.DensityKt;

/** Stand-in for compose-animation's SplineBasedFloatDecayAnimationSpec(Density). */
public final class DensityWrapper {
    public final SplineBasedFloatDecayAnimationSpec spec;

    public DensityWrapper(DensityProvider density) {
        this.spec = new SplineBasedFloatDecayAnimationSpec(DensityKt.Density(density.getDensity(), 1.0F));
    }
}
