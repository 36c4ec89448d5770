package app.core;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda (see ComposableBlock). */
public final class Lambdas {
    private Lambdas() {
    }

    public static ComposableBlock remember(int key, Object block, Object composer) {
        return ComposableBlock.remember(key, block, composer);
    }
}
