/*
 * Value type pairing an int linearity with an animated flag. It has two predefined instances,
 * STATIC (2, false) and ANIMATED (1, true), which are the only pairs toString names.
 */
package app.core;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int linearity;
    public final boolean animated;

    public TextMotion(int i, boolean z) {
        this.linearity = i;
        this.animated = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMotion)) {
            return false;
        }
        TextMotion textMotion = (TextMotion) obj;
        return this.linearity == textMotion.linearity && this.animated == textMotion.animated;
    }

    public final int hashCode() {
        // Example: ANIMATED hashes to 1231 + 31 = 1262 and STATIC to 1237 + 62 = 1299.
        return (this.animated ? 1231 : 1237) + (this.linearity * 31);
    }

    public final String toString() {
        // Any other pair, such as (1, false), prints "Invalid" but still compares and hashes
        // normally.
        return equals(STATIC) ? "TextMotion.Static" : equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
