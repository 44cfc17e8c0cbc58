/*
 * Round-trips an AudioItem through a Parcel. writeParcelable records the class name,
 * readParcelable finds CREATOR through the class loader, and the result only has to be an
 * AudioItem.
 */
package com.mivorio.dev354080.app504536;

import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {
    @Test
    public void audioItemParcelsThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem((byte)0), 0);
        // Rewinds so that reading starts at the written data.
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
        parcel.recycle();
    }
}
