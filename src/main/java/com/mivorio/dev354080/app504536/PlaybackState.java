/*
 * Plain enum of four playback states with no fields or behavior.
 */
package com.mivorio.dev354080.app504536;

enum PlaybackState {
   Stopped,
   Preparing,
   Playing,
   Paused
}
