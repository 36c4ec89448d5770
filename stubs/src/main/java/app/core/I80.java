package app.core;

/**
 * Stand-in (R8 name) for media3-extractor's mp3 Seeker: f = getDataEndPosition, g = getSeekPoints, b = isSeekable,
 * d = getTimeUs, i = getAverageBitrate, j = getDurationUs.
 */
public interface I80 {
    long f();

    D80 g(long timeUs);

    boolean b();

    long d(long position);

    int i();

    long j();
}
