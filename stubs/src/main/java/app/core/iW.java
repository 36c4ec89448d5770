package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in (R8 name) for an R8-merged Parcelable.Creator; kind 15 creates PlainParcelable (which writes nothing). */
public final class iW implements Parcelable.Creator<PlainParcelable> {
    public final int kind;

    public iW(int kind) {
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
