/*
 * A Parcelable that writes no fields, so its parcel holds only what Parcel.writeParcelable adds
 * itself, and describeContents reports no file descriptors.
 */
package com.mivorio.dev354080.app504536;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item that carries no state through a parcel; AudioItemCreator rebuilds it.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem(byte marker) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
