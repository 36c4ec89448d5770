/*
 * Parcelable with no state: writeToParcel writes nothing, and instances come from a shared
 * ParcelableCreator constructed with 15.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlainParcelable extends ParcelableBase {
    public static final Parcelable.Creator<PlainParcelable> CREATOR = new ParcelableCreator(15);

    @Override 
    public final void writeToParcel(Parcel out, int i) {
    }
}
