package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Stand-in for kotlin.jvm.internal.Lambda as a one-argument function. */
public abstract class LambdaFunction extends Lambda implements Function1 {
    public LambdaFunction(int arity) {
        super(arity);
    }
}
