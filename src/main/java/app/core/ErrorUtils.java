/*
 * Returns the exception held by a kotlin.Result.Failure, or null for any other object, including a
 * plain value or null.
 */
package app.core;

import java.io.Serializable;

public abstract class ErrorUtils implements Serializable {
    
    public static final Throwable extractThrowable(Object ref) {
        if (ref instanceof kotlin.Result.Failure) {
            kotlin.Result.Failure closed = (kotlin.Result.Failure) ref;
            return closed.exception;
        }

        return null;
    }

}
