package app.core;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/** Stand-in (R8 name) for media3-extractor's SeekMap.SeekPoints(first, second). */
public final class D80 {
    public final SeekMap.SeekPoints points;

    public D80(SeekPoint first, SeekPoint second) {
        this.points = new SeekMap.SeekPoints(first, second);
    }
}
