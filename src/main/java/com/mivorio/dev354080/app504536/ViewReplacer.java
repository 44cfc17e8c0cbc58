/*
 * Swaps a view for one inflated from a layout resource, keeping its slot in the parent.
 */
package com.mivorio.dev354080.app504536;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewReplacer
{
    public static View replaceView( final View oldView, final int newViewResId )
    {
        if( oldView != null )
        {
            final LayoutInflater inflater = (LayoutInflater)oldView.getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            if( inflater != null )
            {
                final ViewGroup parent = (ViewGroup)oldView.getParent();
                if( parent != null )
                {
                    // The index is read before removal so a view at index 2 is replaced at index
                    // 2.
                    final int index = parent.indexOfChild( oldView );
                    parent.removeView( oldView );
                    // Passing the parent without attaching gives the new view matching layout
                    // params before addView inserts it.
                    final View newView = inflater.inflate( newViewResId, parent, false );
                    parent.addView( newView, index );
                    return newView;
                }
            }
        }
        // Null means nothing changed.
        return null;
    }
}
