/*
 * Base for ad providers, each of which supplies a layout id, an availability test and view setup.
 * show inflates that layout and adds it to the container. When the direction is UP or DOWN and
 * DisplayUtils.isShortScreen is true, it also schedules a 500 ms slide-out 20 seconds later.
 * FallbackAdManager writes callback and enabled and forwards start, resume and pause to the hooks,
 * which do nothing unless overridden.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdNetwork {
    /**
     * FallbackAdManager.getNextFallbackNetwork sets this to itself when it picks this network.
     */
    FallbackCallback callback;
    boolean enabled = false;
    private boolean started = false;

    protected void onStart(Activity activity) {
    }

    protected abstract boolean isAvailable();

    protected abstract boolean setupView(Activity activity, View view);

    /**
     * Returns true only when a view was inflated and added. A null activity or container, an
     * unavailable network, a null inflater or a null view all give false and leave the container
     * untouched.
     */
    public boolean show(Activity activity, ViewGroup container, VerticalSwipeDirection direction) {
        boolean shown;
        if(activity != null && container != null) {
            shown = false;
            LayoutInflater inflater = activity.getLayoutInflater();
            int layoutId = this.getLayoutId();
            View view;
            if(this.isAvailable() && inflater != null) {
                view = inflater.inflate(layoutId, null);
                if(view != null) {
                    // The result of setupView is ignored, so the view is added even when setup
                    // returns false.
                    this.setupView(activity, view);
                }
            } else {
                view = null;
            }

            if(view != null) {
                container.addView(view);
                // Slide the view out of sight 20 seconds after it was added
                switch(direction) {
                    case DOWN:
                        if(DisplayUtils.isShortScreen(activity)) {
                            Handler handler = new Handler();
                            // A relative toY of 1.0 moves the view down by its own height.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                            animation.setDuration(500L);
                            animation.setInterpolator(new AccelerateInterpolator(1.0F));
                            animation.setAnimationListener(new ViewAnimationListener(view));
                            handler.postDelayed(new DelayedAnimationStarter(view, animation), 20000L);
                            // Returns here instead of reaching shown = true; the result is the
                            // same.
                            return true;
                        }
                        break;
                    case UP:
                        if(DisplayUtils.isShortScreen(activity)) {
                            Handler handler = new Handler();
                            // Here toY is -1.0, which moves the view up by its own height.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
                            animation.setDuration(500L);
                            animation.setInterpolator(new AccelerateInterpolator(1.0F));
                            animation.setAnimationListener(new ViewAnimationListener(view));
                            handler.postDelayed(new DelayedAnimationStarter(view, animation), 20000L);
                        }
                        break;
                    // NONE, like a failed short-screen test, keeps the added view with no
                    // slide-out.
                    default:
                        break;
                }
                shown = true;
            }
        } else {
            shown = false;
        }

        return shown;
    }

    protected abstract int getLayoutId();

    protected void onResume(Activity activity) {
    }

    protected void onPause(Activity activity) {
    }
}
