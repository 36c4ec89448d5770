package app.core;

import android.os.Parcelable;

/** Stand-in (R8 name) for a library Parcelable base class with no contents to describe. */
public abstract class rc0 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
