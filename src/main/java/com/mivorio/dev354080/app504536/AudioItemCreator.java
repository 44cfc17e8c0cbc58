/*
 * Parcelable creator that builds a new AudioItem through its byte constructor without reading the
 * parcel, and makes AudioItem arrays of the given size.
 */
package com.mivorio.dev354080.app504536;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioItem((byte)0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
