package app.core;

/**
 * Stand-in for kotlin.KotlinNothingValueException (PublishedApi-internal in Kotlin); the int is R8's merged-class
 * selector.
 */
public final class KotlinNothingValueException extends RuntimeException {
    public final int kind;

    public KotlinNothingValueException(int kind) {
        this.kind = kind;
    }
}
