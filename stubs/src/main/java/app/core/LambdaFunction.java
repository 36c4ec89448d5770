package app.core;

import kotlin.jvm.internal.Lambda;

/** Stand-in for kotlin.jvm.internal.Lambda as a one-argument function. */
public abstract class LambdaFunction extends Lambda implements UnaryFunction {
    public LambdaFunction(int arity) {
        super(arity);
    }
}
