package app.core;

import android.os.Parcelable;

/** Stand-in for an unnamed library's Parcelable base class with no contents to describe (describeContents 0). */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
