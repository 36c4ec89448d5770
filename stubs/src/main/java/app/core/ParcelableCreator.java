package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for an R8-merged Parcelable.Creator of an unnamed library; kind 15 creates PlainParcelable (which writes nothing). */
public final class ParcelableCreator implements Parcelable.Creator<PlainParcelable> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public PlainParcelable createFromParcel(Parcel source) {
        return new PlainParcelable();
    }

    @Override
    public PlainParcelable[] newArray(int size) {
        return new PlainParcelable[size];
    }
}
