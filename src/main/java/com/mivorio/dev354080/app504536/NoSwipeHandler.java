package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Refuses every swipe and every view; swiping is disabled and its minimum distance is reported as
 * zero.
 */
public final class NoSwipeHandler extends AdNetwork
{
    @Override
    public final boolean canSwipeTo( final Activity activity, final ViewGroup mainWebView, final SwipeDirection2 direction )
    {
        return false;
    }

    @Override
    protected final boolean canHandleView( final Activity activity, final View networkView )
    {
        return false;
    }

    @Override
    protected final boolean isSwipeEnabled()
    {
        return false;
    }

    @Override
    protected final int getMinSwipeDistance()
    {
        return 0;
    }
}
