package app.core;

import androidx.media3.extractor.SeekMap;

/** Stand-in (R8 name) for media3-extractor's SeekMap.SeekPoints(first, second). */
public final class D80 {
    public final SeekMap.SeekPoints points;

    public D80(G80 first, G80 second) {
        this.points = new SeekMap.SeekPoints(first.point, second.point);
    }
}
