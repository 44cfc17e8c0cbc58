/*
 * Interface with no methods, usable only as a type marker.
 */
package com.mivorio.dev354080.app504536;

public interface MarkerInterface {
}
