package app.core;

import kotlinx.serialization.json.internal.JsonException;

/** Stand-in for kotlinx-serialization-json's internal.JsonException (a real one). */
public class BaseException extends JsonException {
    public BaseException(String message) {
        super(message);
    }
}
