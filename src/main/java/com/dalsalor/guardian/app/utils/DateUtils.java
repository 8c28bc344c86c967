package com.dalsalor.guardian.app.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds for the download lists. The three names are the ones the callers
 * use; they do the same thing.
 */
public class DateUtils {

    /**
     * Uses the format's time zone and locale. The fallback uses the device defaults and shows the
     * day only.
     */
    public static String format(long millis, DateFormat dateFormat) {
        // A holder whose format field was never set passes null; it gets the lists' own pattern.
        // A new instance per call, because SimpleDateFormat is not thread-safe.
        DateFormat f = dateFormat != null ? dateFormat : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return f.format(new Date(millis));
    }

    public static String formatDate(long millis, DateFormat dateFormat) {
        return format(millis, dateFormat);
    }

    /**
     * Same as format, so with a null format no time of day is shown.
     */
    public static String formatTime(long millis, DateFormat dateFormat) {
        return format(millis, dateFormat);
    }
}
