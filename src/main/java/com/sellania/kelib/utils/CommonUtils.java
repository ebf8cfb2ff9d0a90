package com.sellania.kelib.utils;

import java.util.Locale;

/**
 * Small formatting helpers shared by the screens.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Short form of a view count: 950 stays "950", 1,250 gives "1.2K", 3,400,000 gives "3.4M".
     */
    public static String formatViews(int views) {
        if (views < 1000) return String.valueOf(views);
        if (views < 1000000) return trim(views / 1000f) + "K";
        return trim(views / 1000000f) + "M";
    }

    private static String trim(float value) {
        String s = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
