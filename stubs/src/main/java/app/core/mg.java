package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

/** Stand-in (R8 name) for androidx.compose.runtime.internal.ComposableLambdaImpl (see ComposableBlock). */
public final class mg extends ComposableBlock {
    public mg(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    mg(ComposableLambda real) {
        super(real);
    }
}
