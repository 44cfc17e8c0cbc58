/*
 * Pans an ImageViewTouchBase by a total offset of targetX, targetY over a fixed 500 ms with cubic
 * ease-out, reposting itself on the view's handler until the time is up. On the last frame it
 * scrolls by any nonzero left or top that the view's getCenter returns.
 */
package com.mivorio.dev354080.app504536;

import android.graphics.RectF;

final class FlingAnimator implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float targetX;
    final float targetY;
    float currentX;
    float currentY;

    FlingAnimator(ImageViewTouchBase view, long startTime, float targetX, float targetY) {
        this.view = view;
        this.duration = 500.0F;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.currentX = 0.0F;
        this.currentY = 0.0F;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        float elapsed = Math.min(this.duration, now - this.startTime);
        float x = Easing.easeOutCubic(elapsed, this.targetX, this.duration);
        float y = Easing.easeOutCubic(elapsed, this.targetY, this.duration);
        // Pans only the change since the last frame, so the steps add up to the target. With
        // targetX 300, the eased total at 250 ms is 262.5, and the last frame lands on 300.
        this.view.panBy(x - this.currentX, y - this.currentY);
        this.currentX = x;
        this.currentY = y;
        if(elapsed < this.duration) {
            this.view.handler.post(this);
        } else {
            RectF center = this.view.getCenter();
            if(center.left != 0.0F || center.top != 0.0F) {
                this.view.scrollBy(center.left, center.top);
            }
        }

    }
}
