package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

/** Stand-in (R8 name) for androidx.compose.foundation.lazy.LazyItemScope, handing on to a real one. */
public interface bH extends LazyItemScope {
    static bH of(LazyItemScope real) {
        return new bH() {
            @Override
            public Modifier fillParentMaxSize(Modifier modifier, float fraction) {
                return real.fillParentMaxSize(modifier, fraction);
            }

            @Override
            public Modifier fillParentMaxWidth(Modifier modifier, float fraction) {
                return real.fillParentMaxWidth(modifier, fraction);
            }

            @Override
            public Modifier fillParentMaxHeight(Modifier modifier, float fraction) {
                return real.fillParentMaxHeight(modifier, fraction);
            }

            @Override
            public Modifier animateItem(Modifier modifier, FiniteAnimationSpec<Float> fadeIn,
                    FiniteAnimationSpec<IntOffset> placement, FiniteAnimationSpec<Float> fadeOut) {
                return real.animateItem(modifier, fadeIn, placement, fadeOut);
            }
        };
    }
}
