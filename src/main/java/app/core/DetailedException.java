package app.core;

public final class DetailedException extends Exception {

    public final ErrorDetails details;

    public DetailedException(String message, ErrorDetails details) {
        super(message);
        this.details = details;
    }

    /**
     * Both constructors keep details exactly as given, including null.
     */
    public DetailedException(ErrorCause cause, ErrorDetails details) {
        super(cause);
        this.details = details;
    }

}
