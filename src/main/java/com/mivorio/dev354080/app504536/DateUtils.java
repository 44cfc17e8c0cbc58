/*
 * Formats the current time and parses stored stamps with one shared pattern, so a string from
 * currentDateString always parses back.
 */
package com.mivorio.dev354080.app504536;

import java.text.ParseException;
import java.util.Date;

/**
 * Dates are stored as UTC strings of one pattern, formatted and parsed through DateFormatCache.
 */
final class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    static String currentDateString() {
        return DateFormatCache.getFormat(PATTERN, false).format(new Date());
    }

    /**
     * Returns null for a string that does not parse.
     */
    static Date parseDate(String date) {
        try {
            return DateFormatCache.getFormat(PATTERN, false).parse(date);
        } catch (ParseException e) {
            // An empty string or "not a date" lands here and gives null.
            return null;
        }
    }
}
