/*
 * Maps between playback time and byte position using a 100-entry table of positions scaled from 0
 * to 256. getSeekPoints turns a time into a percentage, interpolates the table, scales the result
 * to dataLength and adds startOffset. getTimeUs reverses this with a floor search. Without a
 * table, every seek goes just past the first frame and every position maps to time zero.
 */
package app.core;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

import app.core.Seeker;

public final class TableSeekMap implements Seeker {
    public final long dataLength;
    public final long dataSize;
    public final long endOffset;
    public final long[] seekTable;
    public final long startOffset;
    public final int frameSize;
    public final int bytesPerFrame;

    public TableSeekMap(long startOffset, int frameSize, long dataSize, int bytesPerFrame, long dataLength, long[] seekTable) {
        this.startOffset = startOffset;
        this.frameSize = frameSize;
        this.dataSize = dataSize;
        this.bytesPerFrame = bytesPerFrame;
        this.dataLength = dataLength;
        this.seekTable = seekTable;
        // A dataLength of -1 means the length is unknown, and endOffset then stays -1 as well.
        this.endOffset = dataLength != -1 ? startOffset + dataLength : -1L;
    }

    @Override
    public final long getDataEndPosition() {
        return this.endOffset;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoint seekPoint;
        if (!isSeekable()) {
            seekPoint = new SeekPoint(0L, this.startOffset + this.frameSize);
        } else {
            long constrainValue = Util.constrainValue(timeUs, 0L, this.dataSize);
            // Example: with dataSize 10,000,000 and timeUs 2,500,000, d is 25.0, so i is 25 and
            // the result is exactly seekTable[25]. At d = 25.5 it falls halfway between entries 25
            // and 26.
            double d = (constrainValue * 100.0) / this.dataSize;
            double d2 = 0.0d;
            if (!(d <= 0.0d)) {
                if (d >= 100.0d) {
                    d2 = 256.0d;
                } else {
                    int i = (int) d;
                    long[] jArr = this.seekTable;
                    Utils.checkNotNull(jArr);
                    double d3 = jArr[i];
                    // Entry 99 has no following entry, so 256 serves as its upper end.
                    d2 = d3 + (((i == 99 ? 256.0d : jArr[i + 1]) - d3) * (d - i));
                }
            }
            // Example: with dataLength 1000, d2 = 128 gives 500. The clamp keeps any offset
            // between frameSize and dataLength - 1.
            long round = Util.constrainValue(Math.round((d2 / 256.0d) * this.dataLength), this.frameSize, this.dataLength - 1);
            seekPoint = new SeekPoint(constrainValue, this.startOffset + round);
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final long getTimeUs(long j) {
        long j2 = j - this.startOffset;
        if (isSeekable() && j2 > this.frameSize) {
            long[] jArr = this.seekTable;
            Utils.checkNotNull(jArr);
            // Example: an offset of 500 into 1000 bytes gives d = 128 on the table scale. The
            // floor index then sets the segment whose time span runs from j4 to j6.
            double d = (j2 * 256.0d) / this.dataLength;
            int binarySearchFloor = Util.binarySearchFloor(jArr, (long) d, true, true);
            long j3 = this.dataSize;
            long j4 = (binarySearchFloor * j3) / 100;
            long j5 = jArr[binarySearchFloor];
            long j6 = ((binarySearchFloor + 1) * j3) / 100;
            long j7 = binarySearchFloor == 99 ? 256L : jArr[binarySearchFloor + 1];
            // When two neighbouring entries are equal, the fraction would divide by zero, so it is
            // taken as 0 and the result is the segment start j4.
            return Math.round((j5 == j7 ? 0.0d : (d - j5) / (j7 - j5)) * (j6 - j4)) + j4;
        }
        return 0L;
    }

    @Override
    public final int getAverageBitrate() {
        return this.bytesPerFrame;
    }

    @Override
    public final long getDurationUs() {
        return this.dataSize;
    }
}
