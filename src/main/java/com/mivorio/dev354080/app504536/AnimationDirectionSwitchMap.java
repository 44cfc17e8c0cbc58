package com.mivorio.dev354080.app504536;

/**
 * Maps SwipeDirection2 ordinals to case numbers 1 to 3, so a switch on them survives reordered
 * constants. A missing constant leaves its slot at 0 instead of failing at class load.
 */
final class AnimationDirectionSwitchMap {
   static final int[] $SwitchMap$com$mivorio$dev354080$app504536$SwipeDirection2 = new int[SwipeDirection2.values().length];

   static {
      try {
         $SwitchMap$com$mivorio$dev354080$app504536$SwipeDirection2[SwipeDirection2.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$mivorio$dev354080$app504536$SwipeDirection2[SwipeDirection2.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$mivorio$dev354080$app504536$SwipeDirection2[SwipeDirection2.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
