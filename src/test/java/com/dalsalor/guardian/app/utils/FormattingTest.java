package com.dalsalor.guardian.app.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * DiscountFormatter and DateUtils as the game rows and download lists call them.
 */
public class FormattingTest {

    private Locale locale;
    private TimeZone zone;

    @Before
    public void pinLocaleAndZone() {
        // The JVM defaults are saved here so restore() can put them back; otherwise later tests in
        // the same JVM would run German and in Shanghai time.
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        // A comma-decimal locale and a zone east of UTC, where a date taken in UTC would be off by a day.
        Locale.setDefault(Locale.GERMANY);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    /** Callers pass the server's fraction times ten; the text has one decimal and a dot. */
    @Test
    public void discountText() {
        // 1 × 10 gives "10.0" with a dot, even though the German default locale would write a
        // comma.
        assertEquals("10.0", DiscountFormatter.format(Float.valueOf("1") * 10));
        // The float product of 0.645 and 10 shows as 6.5, not 6.4, so the formatter rounds to one
        // decimal instead of cutting.
        assertEquals("6.5", DiscountFormatter.format(Float.valueOf("0.645") * 10f));
    }

    /** Bytes to MB as MyDownloadAdapter shows them: no integer division, and past the int range. */
    @Test
    public void bytesToMegabytes() {
        // 5 GiB is 5,368,709,120 bytes, past Integer.MAX_VALUE; the 5L keeps the product a long.
        // Divided by 1,048,576 it gives 5120.
        assertEquals(5120, (int) DiscountFormatter.divide(5L * 1024 * 1024 * 1024, 1024 * 1024));
        // 524,288 / 1,048,576 = 0.5; integer division would give 0.
        assertEquals(0.5, DiscountFormatter.divide(524288L, 1048576), 0.0);
    }

    /** All three names format alike; a holder's unset format falls back to yyyy-MM-dd in the local zone. */
    @Test
    public void dateText() {
        long millis = 1500051600000L; // 2017-07-14 17:00 UTC, 2017-07-15 01:00 in Shanghai
        SimpleDateFormat withTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        assertEquals("2017-07-15 01:00", DateUtils.format(millis, withTime));
        assertEquals("2017-07-15 01:00", DateUtils.formatDate(millis, withTime));
        assertEquals("2017-07-15 01:00", DateUtils.formatTime(millis, withTime));
        assertEquals("2017-07-15", DateUtils.formatTime(millis, null));
    }
}
