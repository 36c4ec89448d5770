/*
 * IOException that carries an int code beside the usual message and cause; every constructor
 * stores the code, and UNKNOWN_CODE supplies 0.
 */
package app;

import java.io.IOException;

public class CodedIOException extends IOException {
    public static final int UNKNOWN_CODE = 0;
    public final int code;

    public CodedIOException(int code) {
        this.code = code;
    }

    public CodedIOException(Exception cause, int code) {
        super(cause);
        this.code = code;
    }

    public CodedIOException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CodedIOException(String message, Exception cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
