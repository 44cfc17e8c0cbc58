/*
 * Picks a power-of-two BitmapFactory sample size that brings the decoded width and height within
 * limits; maxWidth and maxHeight replace a default of 1024 when they are positive.
 */
package com.mivorio.dev354080.app504536;

import android.graphics.BitmapFactory;

public final class BitmapSampler {
    static int maxWidth;
    static int maxHeight;

    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int textureWidth;
        if(maxWidth > 0) {
            textureWidth = maxWidth;
        } else {
            textureWidth = 1024;
        }

        int limitHeight;
        if(maxHeight > 0) {
            limitHeight = maxHeight;
        } else {
            limitHeight = 1024;
        }

        if(1024 > textureWidth) {
            reqWidth = textureWidth;
        }

        if(1024 <= limitHeight) {
            limitHeight = reqHeight;
        }

        int sampleSize;
        // With the defaults, a 4000×3000 image and a 1000×1000 request make limitHeight 1000. The
        // loop then tries 1 and 2, and stops at 4, where 1000 by 750 fits, so it returns 4.
        for(sampleSize = 1; height / sampleSize > limitHeight || width / sampleSize > reqWidth; sampleSize *= 2) {
        }
        return sampleSize;
    }
}
