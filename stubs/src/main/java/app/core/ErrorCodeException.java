package app.core;

import app.CodedIOException;

/** Stand-in for media3-datasource's DataSourceException, which in this tree is app.CodedIOException. */
public class ErrorCodeException extends CodedIOException {
    public ErrorCodeException(int code) {
        super(code);
    }

    public ErrorCodeException(Exception cause, int code) {
        super(cause, code);
    }

    public ErrorCodeException(String message, int code) {
        super(message, code);
    }

    public ErrorCodeException(String message, Exception cause, int code) {
        super(message, cause, code);
    }
}
