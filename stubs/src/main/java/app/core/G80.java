package app.core;

import androidx.media3.extractor.SeekPoint;

/** Stand-in (R8 name) for media3-extractor's SeekPoint(timeUs, position). */
public final class G80 {
    public final SeekPoint point;

    public G80(long timeUs, long position) {
        this.point = new SeekPoint(timeUs, position);
    }
}
