package app.core;

import java.io.IOException;

/** Stand-in for media3-datasource's HttpDataSource.CleartextNotPermittedException. */
public final class CleartextException extends NetworkException {
    public CleartextException(String message, IOException cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
