package app.core;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;

/** Stand-in for animation-core's DecayAnimationSpecImpl, made by generateDecayAnimationSpec. */
public final class ControllerCore {
    public final DecayAnimationSpec spec;

    public ControllerCore(DensityWrapper wrapper) {
        this.spec = DecayAnimationSpecKt.generateDecayAnimationSpec(wrapper.spec);
    }
}
