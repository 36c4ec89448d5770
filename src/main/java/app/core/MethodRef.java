/*
 * Wraps a bound method reference as a one-argument function. The receiver, owner, name, signature
 * and a flag go to CallableRef, and invoke dispatches on target. Only target 6 is handled: it
 * casts the receiver to MainActivity and the argument to String, then calls openLogin. Any other
 * target throws IllegalStateException. The KFunction flag methods all read from getReflected.
 */
package app.core;

import app.tela.player.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

/**
 * Stand-in for an R8-merged kotlin.jvm.internal.FunctionReferenceImpl subclass (a bound function
 * reference, a CallableRef); target 6 is MainActivity.openLogin(String).
 */
public final class MethodRef extends CallableRef implements Function1, KFunction, ReflectCallable {
    public final int arity;
    public final int target;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int target) {
        // Bit 0 of flags is passed to CallableRef as a boolean, and the other bits are ignored
        // here.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.target = target;
    }

    @Override
    public Object invoke(Object argument) {
        if (target != 6) {
            throw new IllegalStateException("unknown function reference " + target);
        }
        ((MainActivity) receiver).openLogin((String) argument);
        return Unit.INSTANCE;
    }

    /** As FunctionReference.computeReflected without kotlin-reflect: the reference itself. */
    @Override
    public ReflectCallable computeReflected() {
        // The reference serves as its own reflected form.
        return this;
    }

    @Override
    public boolean isInline() {
        return ((KFunction) getReflected()).isInline();
    }

    @Override
    public boolean isExternal() {
        return ((KFunction) getReflected()).isExternal();
    }

    @Override
    public boolean isOperator() {
        return ((KFunction) getReflected()).isOperator();
    }

    @Override
    public boolean isInfix() {
        return ((KFunction) getReflected()).isInfix();
    }

    @Override
    public boolean isSuspend() {
        return ((KFunction) getReflected()).isSuspend();
    }
}
