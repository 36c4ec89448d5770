package app.core;

import androidx.media3.common.Format;

/** Stand-in for media3-common's Format (the format an exception reports). */
public final class ErrorDetails {
    public final Format format;

    public ErrorDetails(Format format) {
        this.format = format;
    }
}
