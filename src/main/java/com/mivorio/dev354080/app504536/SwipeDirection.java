/*
 * Plain enum of horizontal swipe directions, with NONE for no swipe.
 */
package com.mivorio.dev354080.app504536;

enum SwipeDirection {
    NONE,
    LEFT,
    RIGHT
}
