/*
 * Singleton that wraps a SegmentSource in a new SourceSegmentFinder, exposed as the platform
 * SegmentFinder type.
 */
package app.core;

import android.text.SegmentFinder;

public final class SegmentFinderFactory {
    
    public static final SegmentFinderFactory INSTANCE = new SegmentFinderFactory();
    
    public final SegmentFinder createSegmentFinder(SegmentSource provider) {
        return new SourceSegmentFinder(provider);
    }

}
