/*
 * Draws the image through baseMatrix, which fits it to the view at each layout, followed by
 * suppMatrix, which holds the user's zoom and pan. Every change to suppMatrix goes through
 * applyMatrix, which rebuilds displayMatrix. Zooms and scrolls end with keepInView, which uses
 * getCenter to pan the image back to the centre or to the edges.
 */
package com.mivorio.dev354080.app504536;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its image fitted to the view, then zoomed and panned by a second matrix. A scale of 1 is
 * the fitted size.
 */
public class ImageViewTouchBase extends ImageView {
    /**
     * ImageViewTouch posts its zoom and fling animations here.
     */
    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type the view would ignore the matrix given to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Only baseMatrix is recomputed, so the user's zoom and pan survive a new layout.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            applyMatrix();
        }
    }

    private void applyMatrix() {
        displayMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after the fit, so its pans and zoom centres are in view
        // pixels.
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Zoom stops at four times the fitted size.
     */
    public float getMaxZoom() {
        return 4.0F;
    }

    /**
     * Zooms around (centerX, centerY) and keeps the image centred or against the view's edges.
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        // The step is relative: at scale 2, zoomTo(4, ...) applies a further factor of 2.
        float step = scale / getScale();
        suppMatrix.postScale(step, step, centerX, centerY);
        applyMatrix();
        keepInView();
    }

    private void keepInView() {
        RectF center = getCenter();
        panBy(center.left, center.top);
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * The pan (left, top) that centres an image smaller than the view, or closes the gap between
     * a larger image and the view's edges.
     */
    public RectF getCenter() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        displayMatrix.mapRect(rect);
        // Only left and top carry the pan; right and bottom are 0.
        return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) {
            // In a 480-wide view, an image 240 wide at left 0 gets (480 - 240) / 2 - 0 = 120,
            // which centres it.
            return (size - (end - start)) / 2 - start;
        }
        // A larger image spanning 100 to 1060 gets -100 to close the left gap. One spanning -600
        // to 360 gets 120 to close the right gap. Otherwise the result is 0.
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    /**
     * Pans the image as far as it can go without leaving the view.
     */
    public void scrollBy(float x, float y) {
        panBy(x, y);
        keepInView();
    }
}
