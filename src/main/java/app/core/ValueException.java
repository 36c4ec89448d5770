/*
 * Exception carrying only a message, passed to BaseException.
 */
package app.core;

public final class ValueException extends BaseException {
    public ValueException(String message) {
        super(message);
    }
}
