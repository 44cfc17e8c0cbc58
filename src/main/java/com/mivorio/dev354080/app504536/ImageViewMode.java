/*
 * Plain enum with five constants and no fields or methods of its own.
 */
package com.mivorio.dev354080.app504536;

public enum ImageViewMode {
   Center,
   Move,
   Zoom,
   Layout,
   Reset
}
