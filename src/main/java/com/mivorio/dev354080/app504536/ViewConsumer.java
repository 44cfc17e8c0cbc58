/*
 * Single-method callback that receives a View.
 */
package com.mivorio.dev354080.app504536;

import android.view.View;

public interface ViewConsumer {
   void onConsume(View view);
}
