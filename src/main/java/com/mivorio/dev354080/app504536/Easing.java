/*
 * Cubic ease-out: returns change × ((time/duration − 1)³ + 1), which is 0 at time 0 and change at
 * time duration.
 */
package com.mivorio.dev354080.app504536;

public final class Easing {
    public static float easeOutCubic(float time, float change, float duration) {
        float progress = time / duration - 1.0F;
        return (progress * (progress * progress) + 1.0F) * change;
    }
}
