/*
 * When its animation ends it sets the view GONE, which, unlike INVISIBLE, also gives the view's
 * space back to the layout; start and repeat do nothing.
 */
package com.mivorio.dev354080.app504536;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the ad view for good once its slide-out has run.
 */
final class ViewAnimationListener implements Animation.AnimationListener {
    private final View view;

    ViewAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
