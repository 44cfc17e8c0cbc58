/*
 * Robolectric tests drive an ImageViewTouch with made-up MotionEvents through dispatchTouchEvent,
 * then check its scale, the translation in its image matrix and its click callbacks. The view and
 * its bitmap are both 200 by 100, so at scale 1 the image fills the view exactly and has no
 * translation. touch() builds each event and idle() moves the main looper's clock forward, which
 * lets posted animations and long-press timeouts run. Each ACTION_DOWN resets the shared downTime,
 * so each gesture must begin with one.
 */
package com.mivorio.dev354080.app504536;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    private ImageViewTouch view;
    /**
     * Set only by an ACTION_DOWN, so every later event in the gesture measures its time from that
     * down.
     */
    private long downTime;
    /**
     * Counted by the listeners set in setUp; JUnit builds a fresh instance per test, so both
     * counts start at 0.
     */
    private int clicks;
    private int longClicks;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageViewTouch(activity, null);
        // The bitmap matches the view's size, so the translation-0 checks hold at scale 1.
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 100));
        // A raw 200 as a measure spec carries no mode bits, so it reads as UNSPECIFIED; layout()
        // then fixes the bounds explicitly.
        view.measure(200, 100);
        view.layout(0, 0, 200, 100);
        view.setOnClickListener(v -> clicks++);
        // Returning true marks the long click as handled.
        view.setOnLongClickListener(v -> { longClicks++; return true; });
    }

    /** Sends one event whose pointers stand at the given x, y pairs, ms after the gesture began. */
    private void touch(int action, long ms, float... xy) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // Values come in x, y pairs, so a trailing odd value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Each pointer's id equals its index, so pointer 1 is always the second finger.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // The event time is downTime plus ms, so ms is counted from the gesture's start; the zeros
        // and ones fill metaState, buttonState, x and y precision, deviceId, edgeFlags, source and
        // flags.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + ms, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The pointer index 1 is shifted into the action's index bits, so the view reads these as the
     * second finger going down or up.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /** The first finger stays at x 50 while the second moves from fromSpan to toSpan away. */
    private void pinch(float fromSpan, float toSpan) {
        // Both fingers stay on the line y = 50, so each span is just the x distance; for example,
        // pinch(50, 100) doubles it.
        touch(MotionEvent.ACTION_DOWN, 0, 50, 50);
        touch(SECOND_DOWN, 10, 50, 50, 50 + fromSpan, 50);
        touch(MotionEvent.ACTION_MOVE, 20, 50, 50, 50 + toSpan, 50);
        touch(SECOND_UP, 30, 50, 50, 50 + toSpan, 50);
        touch(MotionEvent.ACTION_UP, 40, 50, 50);
        // The wait lets any animation after the gesture settle before the test reads the scale.
        idle(1000);
    }

    private float translationX() {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /**
     * Both taps hit the centre. Nothing idles between them, so downTime stays the same and the
     * second down lands 100 ms after the first up.
     */
    @Test
    public void doubleTapsStepTheZoomInAndBackToOne() {
        // The test expects two zoom-in steps, one step back, and then a return to 1 on the fourth
        // double tap instead of a zoom past 4.
        float[] expected = {2, 4, 2, 1};
        for (float scale : expected) {
            touch(MotionEvent.ACTION_DOWN, 0, 100, 50);
            touch(MotionEvent.ACTION_UP, 50, 100, 50);
            touch(MotionEvent.ACTION_DOWN, 150, 100, 50);
            touch(MotionEvent.ACTION_UP, 200, 100, 50);
            // The zoom runs on the view's handler in real time.
            idle(1000);
            assertEquals(scale, view.getScale(), 0.01F);
        }
    }

    @Test
    public void spreadZoomsByTheSpanRatioWithinItsBounds() {
        pinch(50, 100);
        // A span going from 50 to 100 gives a ratio of 2, and 1 × 2 = 2.
        assertEquals(2.0F, view.getScale(), 0.01F);
        // A ratio of 20 would give 40, so the test expects the scale to stop at getMaxZoom().
        pinch(10, 200);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.01F);
        // A ratio of 0.05 would drop far below 1, and the test expects the scale to stop at 0.9.
        pinch(200, 10);
        assertEquals(0.9F, view.getScale(), 0.01F);
    }

    @Test
    public void dragMovesOnlyAZoomedImageAndFlingEndsAtItsEdge() {
        // A slow 20 px drag at scale 1; the image already fills the view, so the translation must
        // stay 0.
        touch(MotionEvent.ACTION_DOWN, 0, 100, 50);
        touch(MotionEvent.ACTION_MOVE, 500, 80, 50);
        touch(MotionEvent.ACTION_UP, 1000, 80, 50);
        assertEquals(0.0F, translationX(), 0.01F);

        pinch(50, 100);
        // Whatever translation the zoom leaves is taken as the baseline for the drag below.
        float zoomed = translationX();
        // The same slow drag moves the zoomed image by exactly the finger's −20 px.
        touch(MotionEvent.ACTION_DOWN, 0, 100, 50);
        touch(MotionEvent.ACTION_MOVE, 500, 80, 50);
        touch(MotionEvent.ACTION_UP, 1000, 80, 50);
        assertEquals(zoomed - 20, translationX(), 0.01F);

        // Here the finger moves 60 px in 20 ms, fast enough to count as a fling, which idle() then
        // plays out.
        touch(MotionEvent.ACTION_DOWN, 0, 100, 50);
        touch(MotionEvent.ACTION_MOVE, 10, 130, 50);
        touch(MotionEvent.ACTION_UP, 20, 160, 50);
        idle(1000);
        // Flung far right, then brought back so the image's left edge meets the view's.
        assertEquals(0.0F, translationX(), 0.01F);
        assertEquals(2.0F, view.getScale(), 0.01F);
    }

    @Test
    public void tapsClickAndLongPressLongClicksUnlessAPinchCameFirst() {
        // A short tap; the idle() lets the click run before it is counted.
        touch(MotionEvent.ACTION_DOWN, 0, 100, 50);
        touch(MotionEvent.ACTION_UP, 50, 100, 50);
        idle(1000);
        assertEquals(1, clicks);

        // The finger is held 1000 ms before lifting, so the long-press timeout fires while it is
        // down.
        touch(MotionEvent.ACTION_DOWN, 0, 100, 50);
        idle(1000);
        touch(MotionEvent.ACTION_UP, 1000, 100, 50);
        assertEquals(1, longClicks);

        // The fingers start 50 apart and spread to 100, then stay down through a full long-press
        // wait; the test expects hasScaled to be set and no second long click.
        touch(MotionEvent.ACTION_DOWN, 0, 75, 50);
        touch(SECOND_DOWN, 10, 75, 50, 125, 50);
        touch(MotionEvent.ACTION_MOVE, 20, 50, 50, 150, 50);
        idle(1000);
        assertTrue(view.hasScaled);
        assertEquals(1, longClicks);
    }
}
