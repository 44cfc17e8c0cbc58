/*
 * Follows a two-finger gesture from raw MotionEvents and reports it to a TwoFingerListener. It
 * keeps its own copies of a base event and the latest event. updateEvent derives pointer offsets,
 * midpoint, time gap and pressure sums from the pair, and the listener reads them back through
 * this tracker. Spans are computed lazily and cached until the next update. Every copy comes from
 * MotionEvent.obtain, so reset recycles both before dropping them.
 */
package com.mivorio.dev354080.app504536;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerTracker {
    /**
     * True from a second finger going down until any finger lifts or the gesture is cancelled;
     * moves are ignored while it is false.
     */
    boolean inProgress;
    /**
     * Base event of the current step; it is replaced only when the listener accepts a step.
     */
    MotionEvent prevEvent;
    float midX;
    float midY;
    float lastSpan;
    float pressureSum;
    float prevPressureSum;
    long timeDelta;
    float rightEdgeLimit;
    float bottomEdgeLimit;
    boolean active;
    private MotionEvent lastEvent;
    private float prevDeltaX;
    private float prevDeltaY;
    private float deltaX;
    private float deltaY;
    private float cachedCurrentSpan;
    private float cachedPreviousSpan;
    Context context;
    TwoFingerListener listener;
    float edgeSlop;

    public TwoFingerTracker(Context context, TwoFingerListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        this.edgeSlop = configuration.getScaledEdgeSlop();
    }

    /**
     * A second finger down starts a gesture; each move while it lasts is a scale step for the
     * listener, and a finger up ends it. A step the listener accepts becomes the next step's base.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only the change from one to two pointers starts a gesture; a third finger going down
        // does not restart it.
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            // Resetting first recycles copies left from an earlier gesture before the new base is
            // taken.
            reset();
            this.prevEvent = MotionEvent.obtain(event);
            this.inProgress = true;
        } else if (this.inProgress && action == MotionEvent.ACTION_MOVE) {
            updateEvent(event);
            // When the listener returns false the base stays put, so the next move is measured
            // against the older event and the change keeps building up.
            if (this.listener.onScale(this)) {
                this.prevEvent.recycle();
                this.prevEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
        // Every event is reported as consumed, whatever its action.
        return true;
    }

    public final boolean isInProgress() {
        return this.inProgress;
    }

    static float getSecondPointerRawX(MotionEvent event) {
        return event.getX() - event.getRawX() + event.getX(1);
    }

    static float getSecondPointerRawY(MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }

    final void reset() {
        if(this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }

        if(this.lastEvent != null) {
            this.lastEvent.recycle();
            this.lastEvent = null;
        }

        this.active = false;
        this.inProgress = false;
    }

    public final float getCurrentSpan() {
        // A value of -1 marks the span stale and is set by updateEvent. Offsets of 30 and 40 give
        // a span of 50, computed once per event.
        if(this.cachedCurrentSpan == -1.0F) {
            float x = this.deltaX;
            float y = this.deltaY;
            this.cachedCurrentSpan = (float)Math.sqrt(x * x + y * y);
        }

        return this.cachedCurrentSpan;
    }

    /**
     * Same caching as getCurrentSpan, but measured on the previous event's pointers.
     */
    public final float getPreviousSpan() {
        if(this.cachedPreviousSpan == -1.0F) {
            float x = this.prevDeltaX;
            float y = this.prevDeltaY;
            this.cachedPreviousSpan = (float)Math.sqrt(x * x + y * y);
        }

        return this.cachedPreviousSpan;
    }

    /**
     * Needs prevEvent set and both events carrying at least two pointers; onTouchEvent calls it
     * only while a gesture is in progress.
     */
    final void updateEvent(MotionEvent event) {
        if(this.lastEvent != null) {
            this.lastEvent.recycle();
        }

        this.lastEvent = MotionEvent.obtain(event);
        this.cachedCurrentSpan = -1.0F;
        this.cachedPreviousSpan = -1.0F;
        this.lastSpan = -1.0F;
        MotionEvent previous = this.prevEvent;
        float prevX0 = previous.getX(0);
        float prevY0 = previous.getY(0);
        float prevX1 = previous.getX(1);
        float prevY1 = previous.getY(1);
        float currX0 = event.getX(0);
        float currY0 = event.getY(0);
        float currX1 = event.getX(1);
        float currY1 = event.getY(1);
        float currDeltaX = currX1 - currX0;
        float currDeltaY = currY1 - currY0;
        // prevDelta comes from the previous event and delta from the current one, so the two spans
        // can be compared across one step.
        this.prevDeltaX = prevX1 - prevX0;
        this.prevDeltaY = prevY1 - prevY0;
        this.deltaX = currDeltaX;
        this.deltaY = currDeltaY;
        // Midpoint of the two current pointers; pointers at x 100 and 300 give a midX of 200.
        this.midX = currX0 + currDeltaX * 0.5F;
        this.midY = currY0 + currDeltaY * 0.5F;
        this.timeDelta = event.getEventTime() - previous.getEventTime();
        this.pressureSum = event.getPressure(0) + event.getPressure(1);
        this.prevPressureSum = previous.getPressure(0) + previous.getPressure(1);
    }
}
