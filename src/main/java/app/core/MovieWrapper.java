/*
 * Value wrapper that makes a VodInfo into a BrowseEntry, with equality, hashing and toString all
 * delegating to that VodInfo.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MovieWrapper implements BrowseEntry {
    public final VodInfo vod;

    public MovieWrapper(VodInfo vod) {
        // Null is rejected here, so hashCode and equals can use vod without checking it.
        Intrinsics.checkNotNullParameter(vod, "vod");
        this.vod = vod;
    }

    public final String toString() {
        return "Movie(vod=" + this.vod + ")";
    }

    public final int hashCode() {
        return this.vod.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MovieWrapper)) {
            return false;
        } else {
            MovieWrapper wrapper = (MovieWrapper) other;
            return Intrinsics.areEqual(this.vod, wrapper.vod);
        }
    }
}
