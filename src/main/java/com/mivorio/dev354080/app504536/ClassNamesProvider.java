/*
 * Contract for returning an array of class names for a given Context.
 */
package com.mivorio.dev354080.app504536;

import android.content.Context;

public interface ClassNamesProvider {
   String[] getClassNamesArray(Context context);
}
