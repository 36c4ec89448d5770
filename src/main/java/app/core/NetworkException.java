/*
 * I/O failure carrying an integer code and a type. Each constructor maps code 2000 to 2001, and
 * the four-argument one does so only when type is 1. wrap classifies an IOException into a code.
 */
package app.core;

import app.CodedIOException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends CodedIOException {
    
    public final int type;

    public NetworkException(String message, int errorCode) {
        super(message, errorCode == 2000 ? 2001 : errorCode);
        this.type = 1;
    }

    public NetworkException(String message, IOException cause, int errorCode) {
        super(message, cause, errorCode == 2000 ? 2001 : errorCode);
        this.type = 1;
    }

    public NetworkException(int errorCode) {
        super(errorCode == 2000 ? 2001 : errorCode);
        this.type = 1;
    }

    public NetworkException(int errorCode, int type, IOException cause) {
        super(cause, errorCode == 2000 && type == 1 ? 2001 : errorCode);
        this.type = type;
    }

    /**
     * Timeouts give 2002 and other interrupted I/O gives 1004. A lowercased message matching
     * cleartext...not permitted gives 2007 and a CleartextException, and everything else gives
     * 2001. The timeout test must come first because SocketTimeoutException is a subclass of
     * InterruptedIOException.
     */
    public static NetworkException wrap(int type, IOException e) {
        int errorCode;
        String message = e.getMessage();
        if (e instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (e instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null && CommonUtil.toLowerCase(message).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }
        return errorCode == 2007 ? 
                new CleartextException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", e, 2007) :
                new NetworkException(errorCode, type, e);
    }
    
}
