/*
 * Keeps one SyntheticConstructorTag, created once when this class loads.
 */
package com.mivorio.dev354080.app504536;

final class ConstructorTagHolder {
   public static final SyntheticConstructorTag TAG = new SyntheticConstructorTag((byte) 0);
}
