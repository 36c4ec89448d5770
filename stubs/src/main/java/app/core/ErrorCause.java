package app.core;

/** Stand-in for java.lang.Throwable as the cause DetailedException takes. */
public class ErrorCause extends Throwable {
    public ErrorCause(Throwable cause) {
        super(cause);
    }
}
