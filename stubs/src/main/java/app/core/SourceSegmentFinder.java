package app.core;

/** Stand-in for compose ui-text's Api34SegmentFinder.toAndroidSegmentFinder: a platform SegmentFinder over a compose one. */
public final class SourceSegmentFinder extends android.text.SegmentFinder {
    private final SegmentSource source;

    public SourceSegmentFinder(SegmentSource source) {
        this.source = source;
    }

    @Override
    public int previousStartBoundary(int offset) {
        return source.previousStartBoundary(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        return source.previousEndBoundary(offset);
    }

    @Override
    public int nextStartBoundary(int offset) {
        return source.nextStartBoundary(offset);
    }

    @Override
    public int nextEndBoundary(int offset) {
        return source.nextEndBoundary(offset);
    }
}
