package app.core;

import androidx.media3.common.Metadata;

/** Stand-in for media3-common's Metadata (what a metadata decoder returns). */
public final class BufferedFont {
    public final Metadata metadata;

    public BufferedFont(Metadata metadata) {
        this.metadata = metadata;
    }
}
