/*
 * Decides whether the display is short by reading its metrics, from an Activity's window manager
 * when one is given and otherwise from the context's resources.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DisplayUtils
{
    // True only when metrics are available and the display height is at most 500 pixels.
    public static boolean isShortScreen( final Context context )
    {
        DisplayMetrics dm = new DisplayMetrics();
        if( context != null )
        {
            // An Activity reports its default display's metrics; other contexts fall back to
            // resource metrics.
            if( context instanceof Activity )
            {
                final Activity activity = (Activity)context;
                final WindowManager windowManager = activity.getWindowManager();
                windowManager.getDefaultDisplay().getMetrics( dm );
            }
            else
            {
                final Resources resources = context.getResources();
                dm = new DisplayMetrics();
                if( resources != null )
                {
                    dm = resources.getDisplayMetrics();
                }
            }
        }
        // A null context gives false; a height of 500 pixels gives true, 501 gives false.
        return( ( context != null && dm != null ) ? ( dm.heightPixels <= 500 ) : false );
    }
    
}
