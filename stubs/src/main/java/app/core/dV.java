package app.core;

import androidx.compose.runtime.changelist.Operation;
import java.util.Arrays;

/**
 * Stand-in for androidx.compose.runtime.changelist.Operations (R8 name dV): the argument stacks of the pushed
 * operations. c = intArgs, d = intArgsSize, e = objectArgs, f = objectArgsSize, g = pushedIntMask,
 * h = pushedObjectMask, S() = peekOperation().
 */
public final class dV {
    public int[] c = new int[16];
    public int d;
    public Object[] e = new Object[16];
    public int f;
    public int g;
    public int h;
    private Operation top;

    /** pushOp: reserves the operation's argument slots and clears the pushed masks. */
    public void push(Operation operation) {
        top = operation;
        d += operation.getInts();
        f += operation.getObjects();
        if (d > c.length) c = Arrays.copyOf(c, Math.max(d, c.length * 2));
        if (f > e.length) e = Arrays.copyOf(e, Math.max(f, e.length * 2));
        g = 0;
        h = 0;
    }

    public Op S() {
        return new Op(top);
    }

    /** androidx.compose.runtime.changelist.Operation: a = ints, b = objects, b(i) = intParamName, c(i) = objectParamName. */
    public static final class Op {
        public final Operation operation;
        public final int a;
        public final int b;

        Op(Operation operation) {
            this.operation = operation;
            this.a = operation.getInts();
            this.b = operation.getObjects();
        }

        public String b(int parameter) {
            return paramName("intParamName-w8GmfQM", parameter);
        }

        public String c(int parameter) {
            return paramName("objectParamName-31yXWZQ", parameter);
        }

        // The real methods take inline-class parameters, so their JVM names are not Java identifiers.
        private String paramName(String method, int parameter) {
            return (String) InlineCalls.call(Operation.class, method, operation, new Class<?>[]{int.class}, parameter);
        }
    }
}
