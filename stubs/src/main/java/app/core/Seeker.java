package app.core;

import androidx.media3.extractor.SeekMap;

/**
 * Stand-in for media3-extractor's mp3 Seeker (package-private there): a SeekMap that also gives getTimeUs,
 * getDataEndPosition and getAverageBitrate.
 */
public interface Seeker extends SeekMap {
    long getDataEndPosition();

    @Override
    SeekMap.SeekPoints getSeekPoints(long timeUs);

    @Override
    boolean isSeekable();

    long getTimeUs(long position);

    int getAverageBitrate();

    @Override
    long getDurationUs();
}
