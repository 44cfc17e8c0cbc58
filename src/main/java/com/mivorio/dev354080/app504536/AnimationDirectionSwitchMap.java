package com.mivorio.dev354080.app504536;

/**
 * Maps VerticalSwipeDirection ordinals to case numbers 1 to 3, so a switch on them survives
 * reordered constants. A missing constant leaves its slot at 0 instead of failing at class load.
 */
final class AnimationDirectionSwitchMap {
   static final int[] CASE_BY_DIRECTION = new int[VerticalSwipeDirection.values().length];

   static {
      try {
         CASE_BY_DIRECTION[VerticalSwipeDirection.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         CASE_BY_DIRECTION[VerticalSwipeDirection.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         CASE_BY_DIRECTION[VerticalSwipeDirection.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
