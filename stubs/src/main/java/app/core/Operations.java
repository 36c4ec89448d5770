package app.core;

import androidx.compose.runtime.changelist.Operation;

import java.util.Arrays;

/**
 * Stand-in for androidx.compose.runtime.changelist.Operations (Kotlin-internal there): the argument stacks of the
 * pushed operations.
 */
public final class Operations {
    public int[] intArgs = new int[16];
    public int intArgsSize;
    public Object[] objectArgs = new Object[16];
    public int objectArgsSize;
    public int pushedIntMask;
    public int pushedObjectMask;
    private Operation top;

    /** pushOp: reserves the operation's argument slots and clears the pushed masks. */
    public void push(Operation operation) {
        top = operation;
        intArgsSize += operation.getInts();
        objectArgsSize += operation.getObjects();
        if (intArgsSize > intArgs.length) intArgs = Arrays.copyOf(intArgs, Math.max(intArgsSize, intArgs.length * 2));
        if (objectArgsSize > objectArgs.length) {
            objectArgs = Arrays.copyOf(objectArgs, Math.max(objectArgsSize, objectArgs.length * 2));
        }
        pushedIntMask = 0;
        pushedObjectMask = 0;
    }

    public Op peekOperation() {
        return new Op(top);
    }

    /** androidx.compose.runtime.changelist.Operation (Kotlin-internal there). */
    public static final class Op {
        public final Operation operation;
        public final int ints;
        public final int objects;

        Op(Operation operation) {
            this.operation = operation;
            this.ints = operation.getInts();
            this.objects = operation.getObjects();
        }

        public String intParamName(int parameter) {
            return paramName("intParamName-w8GmfQM", parameter);
        }

        public String objectParamName(int parameter) {
            return paramName("objectParamName-31yXWZQ", parameter);
        }

        // The real methods take inline-class parameters, so their JVM names are not Java identifiers.
        private String paramName(String method, int parameter) {
            return (String) InlineCalls.call(Operation.class, method, operation, new Class<?>[]{int.class}, parameter);
        }
    }
}
