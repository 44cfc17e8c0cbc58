/*
 * Turns the tracker into a ratio: a span that grows from 100 to 120 pixels gives onScale(1.2,
 * midX, midY).
 */
package com.mivorio.dev354080.app504536;

/**
 * A TwoFingerListener that takes each scale step as the ratio of the tracker's current span to
 * its previous one, around the tracker's midpoint.
 */
interface ScaleCallback extends TwoFingerListener {
    boolean onScale(float scale, float focusX, float focusY);

    @Override
    default boolean onScale(TwoFingerTracker tracker) {
        return onScale(tracker.getCurrentSpan() / tracker.getPreviousSpan(), tracker.midX, tracker.midY);
    }
}
