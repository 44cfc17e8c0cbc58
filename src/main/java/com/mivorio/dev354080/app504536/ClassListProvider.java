/*
 * Extends ClassNamesProvider without adding any methods.
 */
package com.mivorio.dev354080.app504536;

public interface ClassListProvider extends ClassNamesProvider {
}
