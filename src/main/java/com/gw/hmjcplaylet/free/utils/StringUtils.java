package com.gw.hmjcplaylet.free.utils;

import java.util.Locale;

public class StringUtils {

    /**
     * True for null or a zero-length text. Blank text such as " " is not empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Rounds half up to the given number of decimals, always with a dot: (1.2345f, 1) gives "1.2".
     */
    public static String formatNumber(float number, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", number);
    }
}
