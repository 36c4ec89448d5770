package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionBase;

/**
 * Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: a real
 * composable lambda over the block.
 */
public class ComposableBlock implements Function2, Function3, Function4, Function5 {
    public final ComposableLambda real;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.real = new ComposableLambdaImpl(key, tracked, new Adapter(block));
    }

    ComposableBlock(ComposableLambda real) {
        this.real = real;
    }

    /** ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54). */
    public static ComposableBlock remember(int key, Object block, Object composer) {
        // Tracked is always true and the changed flags are a fixed 54 here, where the library's
        // rememberComposableLambda takes both from its caller.
        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(key, true, new Adapter(block), (Composer) composer, 54);
        return new ComposableBlock(lambda);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposableBlock && ((ComposableBlock) other).real == real;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(real);
    }

    private static int flags(Object changed) {
        return ((Number) changed).intValue();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) real).invoke((Composer) composer, flags(changed));
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3) real).invoke(p1, (Composer) composer, flags(changed));
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) real).invoke(p1, p2, (Composer) composer, flags(changed));
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return ((Function5) real).invoke(p1, p2, p3, (Composer) composer, flags(changed));
    }

    /** The block the real lambda runs. */
    static final class Adapter implements Function2, Function3, Function4, Function5, FunctionBase {
        final Object block;
        private final int arity;

        Adapter(Object block) {
            this.block = block;
            // The runtime checks the block's arity before calling it (TypeIntrinsics), so it is the block's own.
            if (block instanceof FunctionBase) {
                arity = ((FunctionBase) block).getArity();
            } else if (block instanceof Function5) {
                arity = 5;
            } else if (block instanceof Function4) {
                arity = 4;
            } else if (block instanceof Function3) {
                arity = 3;
            } else {
                arity = 2;
            }
        }

        @Override
        public int getArity() {
            return arity;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2) block).invoke(composer, changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) block).invoke(p1, composer, changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) block).invoke(p1, p2, composer, changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
            return ((Function5) block).invoke(p1, p2, p3, composer, changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Adapter && ((Adapter) other).block == block;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(block);
        }
    }
}
