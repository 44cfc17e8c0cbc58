/*
 * Supplies each thread's first value lazily: a soft reference to a fresh empty HashMap, read by
 * DateFormatCache.
 */
package com.mivorio.dev354080.app504536;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class SoftDateFormatThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SoftReference<>(new HashMap());
    }
}
