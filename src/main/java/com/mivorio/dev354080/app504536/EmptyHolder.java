/*
 * Final class with only an empty public constructor and no state.
 */
package com.mivorio.dev354080.app504536;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
