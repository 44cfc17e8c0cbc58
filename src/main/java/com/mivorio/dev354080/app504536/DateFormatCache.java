/*
 * Hands out SimpleDateFormat instances cached per thread and per pattern, each set to UTC and to
 * either the default locale or US. The map is held by a soft reference, so the garbage collector
 * may drop it; the next call then builds and stores a new one.
 */
package com.mivorio.dev354080.app504536;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {
    private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> cache = new SoftDateFormatThreadLocal();

    public static SimpleDateFormat getFormat(String pattern, boolean useDefaultLocale) {
        Map<String, SimpleDateFormat> formats = cache.get().get();
        if(formats == null) {
            formats = new HashMap<>();
            cache.set(new SoftReference<>(formats));
        }

        // The pattern alone is the key, so on a given thread the first call for a pattern decides
        // the locale that later calls get.
        SimpleDateFormat format = formats.get(pattern);
        if(format == null) {
            if(useDefaultLocale) {
                format = new SimpleDateFormat(pattern, Locale.getDefault());
            } else {
                format = new SimpleDateFormat(pattern, Locale.US);
            }

            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            formats.put(pattern, format);
        }

        return format;
    }
}
