package app.core;

import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;

/** Stand-in for animation-core's SpringSpec, built with its defaults mask (bit 1 damping ratio, bit 2 stiffness). */
public final class SpringConfig {
    public final SpringSpec spec;

    public SpringConfig(int defaultsMask, OffsetThreshold visibilityThreshold) {
        this.spec = new SpringSpec((defaultsMask & 1) != 0 ? Spring.DampingRatioNoBouncy : 0.0F,
                (defaultsMask & 2) != 0 ? Spring.StiffnessMedium : 0.0F, visibilityThreshold.offset);
    }
}
