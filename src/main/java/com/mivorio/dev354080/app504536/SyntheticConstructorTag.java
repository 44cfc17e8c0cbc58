/*
 * Final class with a private constructor; others build it through the byte constructor, which
 * ignores its argument.
 */
package com.mivorio.dev354080.app504536;

public final class SyntheticConstructorTag {
   private SyntheticConstructorTag() {
   }

   SyntheticConstructorTag(byte marker) {
      this();
   }
}
