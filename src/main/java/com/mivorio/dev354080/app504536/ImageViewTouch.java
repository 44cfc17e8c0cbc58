/*
 * Routes every touch to a two-finger scale tracker and a GestureDetector, whose listeners act on
 * this view's fields. Double-tap zooms walk between 1 and maxZoom through nextDoubleTapScale. Zoom
 * and fling animations run as Runnables posted to the base class's handler.
 */
package com.mivorio.dev354080.app504536;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The pinch-zoom image view: two fingers zoom, a double tap steps the zoom, one finger pans and
 * flings a zoomed image, and taps and long presses click.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    /**
     * Cleared at each first finger down, so every gesture starts as not scaled.
     */
    boolean hasScaled = false;
    float scaleFactor = 1.0F;
    /**
     * The way double taps step the zoom: 1 in, -1 out.
     */
    int gestureState = 1;
    final TwoFingerTracker scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both listeners get this view, so they share the same scale and gesture state.
        scaleDetector = new TwoFingerTracker(context, new ImageScaleListener(this, (byte)0));
        gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            hasScaled = false;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the view receiving the rest of the gesture after the down event.
        return true;
    }

    /**
     * Doubles the scale up to maxZoom, then halves it back to 1. An animated zoom lands on its
     * target only to float precision, so within 1% of a bound counts as the bound.
     */
    float nextDoubleTapScale(float scale, float maxZoom) {
        // With maxZoom 4 and gestureState 1, scales go 1, 2, 4 (state turns -1), then 2, 1 (state
        // turns 1). A landed 1.99 doubles to 3.98, which is above 3.96, so it snaps to 4.
        float next = gestureState == 1 ? scale * 2.0F : scale / 2.0F;
        if (next >= maxZoom * 0.99F) {
            next = maxZoom;
            gestureState = -1;
        } else if (next <= 1.01F) {
            next = 1.0F;
            gestureState = 1;
        }
        return next;
    }

    void animateZoomTo(float scale, float centerX, float centerY, float durationMs) {
        float start = getScale();
        // Passes the start time, the start scale and the change per millisecond; going from 1 to 2
        // over 200 ms gives a rate of 0.005.
        handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), start,
                (scale - start) / durationMs, centerX, centerY));
    }

    void startFling(float distanceX, float distanceY) {
        handler.post(new FlingAnimator(this, System.currentTimeMillis(), distanceX, distanceY));
    }

    /**
     * Nothing follows a long click in this view.
     */
    static void afterLongClick() {
    }
}
