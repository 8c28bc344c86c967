package com.dalsalor.guardian.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number text for the game rows: discounts with one decimal and byte counts in MB.
 */
public class DiscountFormatter {

    /**
     * @param discount the discount times ten, e.g. 8.5f for 0.85; callers append "折"
     * @return one decimal, rounded half up: "8.5", "10.0"
     */
    public static String format(float discount) {
        // A new instance per call (DecimalFormat is not thread-safe); dot separator in every locale.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP, so 8.25f gives "8.3", where the default HALF_EVEN would give "8.2".
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Rounds the float's shortest decimal text (6.45f is "6.45"), not its binary value
        // (6.4499998...), so the shown digit is the one a reader expects.
        return df.format(new BigDecimal(Float.toString(discount)));
    }

    /**
     * @return bytes / divisor as a double; callers pass 1024 * 1024 to get MB and cast to int
     */
    public static double divide(long bytes, int divisor) {
        // Floating-point division, so a divisor of 0 gives Infinity or NaN, not an exception.
        // Example: 5242880 / 1048576 = 5.0.
        return (double) bytes / divisor;
    }
}
