/*
 * TwoFingerListener that accepts every step, so TwoFingerTracker rebases on each move.
 */
package com.mivorio.dev354080.app504536;

public class DefaultTwoFingerListener implements TwoFingerListener {
   @Override
   public boolean onScale(TwoFingerTracker tracker) {
      return true;
   }
}
