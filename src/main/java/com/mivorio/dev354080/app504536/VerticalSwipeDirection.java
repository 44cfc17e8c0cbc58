/*
 * The direction value that AdNetwork.show receives; NONE is accepted there too.
 */
package com.mivorio.dev354080.app504536;

/**
 * NONE means no swipe; DOWN and UP are vertical directions.
 */
public enum VerticalSwipeDirection
{
    NONE,
    DOWN,
    UP
}
