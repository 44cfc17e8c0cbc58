/*
 * An AdNetwork whose show always returns false and touches nothing, so a container passed to it
 * stays as it was and callers see a network that showed nothing.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Refuses to show anything: it is never available, sets up no view and its layout id is 0.
 */
public final class DisabledAdNetwork extends AdNetwork
{
    @Override
    public final boolean show( final Activity activity, final ViewGroup container, final VerticalSwipeDirection direction )
    {
        return false;
    }

    @Override
    protected final boolean setupView( final Activity activity, final View networkView )
    {
        return false;
    }

    @Override
    protected final boolean isAvailable()
    {
        return false;
    }

    @Override
    protected final int getLayoutId()
    {
        return 0;
    }
}
