/*
 * Pinch callback that multiplies the stored scaleFactor by each step's factor, clamps the result
 * between 0.9 and the max zoom, zooms about the focus point and marks the view as scaled.
 */
package com.mivorio.dev354080.app504536;

final class ImageScaleListener implements ScaleCallback {
    final ImageViewTouch imageView;

    private ImageScaleListener(ImageViewTouch imageView) {
        this.imageView = imageView;
    }

    ImageScaleListener(ImageViewTouch imageView, byte marker) {
        this(imageView);
    }

    @Override
    public final boolean onScale(float scale, float focusX, float focusY) {
        this.imageView.hasScaled = true;
        // For example, a scaleFactor of 2.0 and a step of 1.1 give 2.2, or the max zoom if that is
        // lower.
        float target = this.imageView.scaleFactor * scale;
        float newScale = Math.min(this.imageView.getMaxZoom(), Math.max(target, 0.9F));
        this.imageView.zoomTo(newScale, focusX, focusY);
        this.imageView.scaleFactor = Math.min(this.imageView.getMaxZoom(), Math.max(newScale, 0.9F));
        this.imageView.gestureState = 1;
        this.imageView.invalidate();
        return true;
    }
}
