package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlainParcelable extends rc0 {
    public static final Parcelable.Creator<PlainParcelable> CREATOR = new iW(15);

    /**
     * Writes no fields, so no instance state survives parcelling.
     */
    @Override 
    public final void writeToParcel(Parcel out, int i) {
    }
}
