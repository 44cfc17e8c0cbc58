/*
 * Turns GestureDetector callbacks into zoom and pan on an ImageViewTouch. Double tap animates over
 * 200 to the scale from nextDoubleTapScale, clamped between 0.9 and the max zoom. Fling and scroll
 * act only on single-pointer moves outside a pinch: fling starts at a third of the velocity, and
 * scroll pans only when the scale is not 1. Long press becomes a long click only if no pinch has
 * scaled the image.
 */
package com.mivorio.dev354080.app504536;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
   final ImageViewTouch imageView;

   ImageGestureListener(ImageViewTouch imageView) {
      this.imageView = imageView;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      float scale = this.imageView.getScale();
      float target = this.imageView.nextDoubleTapScale(scale, this.imageView.getMaxZoom());
      float newScale = Math.min(this.imageView.getMaxZoom(), Math.max(target, 0.9F));
      // Storing the clamped scale means the pinch listener's next multiplication starts from the
      // double-tap result.
      this.imageView.scaleFactor = newScale;
      this.imageView.animateZoomTo(newScale, event.getX(), event.getY(), 200.0F);
      this.imageView.invalidate();
      return super.onDoubleTap(event);
   }

   @Override
   public final boolean onFling(MotionEvent down, MotionEvent move, float velocityX, float velocityY) {
      boolean handled = false;
      if(down.getPointerCount() <= 1 && move.getPointerCount() <= 1 && !this.imageView.scaleDetector.isInProgress()) {
         this.imageView.startFling(velocityX / 3.0F, velocityY / 3.0F);
         this.imageView.invalidate();
         handled = super.onFling(down, move, velocityX, velocityY);
      }
      return handled;
   }

   @Override
   public final void onLongPress(MotionEvent event) {
      super.onLongPress(event);
      if(!this.imageView.hasScaled) {
         this.imageView.performLongClick();
         ImageViewTouch.afterLongClick();
      }
   }

   @Override
   public final boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
      boolean handled = false;
      if(down != null && move != null && down.getPointerCount() <= 1 && move.getPointerCount() <= 1
            && !this.imageView.scaleDetector.isInProgress() && this.imageView.getScale() != 1.0F) {
         // GestureDetector reports distance as previous minus current position, so negating it
         // moves the image with the finger.
         this.imageView.scrollBy(-distanceX, -distanceY);
         this.imageView.invalidate();
         handled = super.onScroll(down, move, distanceX, distanceY);
      }
      return handled;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      return this.imageView.performClick() ? true : super.onSingleTapConfirmed(event);
   }
}
