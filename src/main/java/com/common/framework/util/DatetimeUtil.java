/*
 * Formats epoch milliseconds with a given pattern, building a new SimpleDateFormat on each call.
 */
package com.common.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting in the device's time zone.
 */
public class DatetimeUtil {

    /**
     * @param time    milliseconds since the epoch
     * @param pattern a SimpleDateFormat pattern, e.g. "yyyyMMdd" gives 20240131
     */
    public static String getFormatDatetime(long time, String pattern) {
        // A fresh formatter is made on every call rather than shared, since SimpleDateFormat is
        // not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
