/*
 * Zooms an ImageViewTouchBase linearly about a fixed focus point. Each frame sets the scale to
 * startScale plus velocity times elapsed milliseconds, with elapsed capped at duration. It reposts
 * itself on the view's handler until the duration has passed. For example, startScale 1, velocity
 * 0.005 and duration 200 end at scale 2.
 */
package com.mivorio.dev354080.app504536;

final class ZoomAnimator implements Runnable {
   final ImageViewTouchBase view;
   final float duration;
   final long startTime;
   final float startScale;
   final float velocity;
   final float focusX;
   final float focusY;

   ZoomAnimator(ImageViewTouchBase view, float duration, long startTime, float startScale, float velocity, float focusX, float focusY) {
      this.view = view;
      this.duration = duration;
      this.startTime = startTime;
      this.startScale = startScale;
      this.velocity = velocity;
      this.focusX = focusX;
      this.focusY = focusY;
   }

   @Override
   public final void run() {
      long now = System.currentTimeMillis();
      float elapsed = Math.min(this.duration, now - this.startTime);
      float scale = this.startScale + this.velocity * elapsed;
      this.view.zoomTo(scale, this.focusX, this.focusY);
      if(elapsed < this.duration) {
         this.view.handler.post(this);
      }
   }
}
