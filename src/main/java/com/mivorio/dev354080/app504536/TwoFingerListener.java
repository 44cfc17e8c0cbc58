/*
 * Callback for TwoFingerTracker; returning true makes the current move the base for the next step.
 */
package com.mivorio.dev354080.app504536;

public interface TwoFingerListener {
   boolean onScale(TwoFingerTracker tracker);
}
