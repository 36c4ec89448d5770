package app.core;

import kotlin.jvm.internal.CallableReference;

/**
 * Stand-in for kotlin.jvm.internal.CallableReference (a real one), with its name, signature, bound receiver and
 * cached reflected form readable as fields.
 */
public abstract class CallableRef extends CallableReference {
    public final Object receiver;
    public final String name;
    public final String signature;
    public ReflectCallable reflected;

    public CallableRef(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        super(receiver, owner, name, signature, isTopLevel);
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public abstract ReflectCallable computeReflected();
}
