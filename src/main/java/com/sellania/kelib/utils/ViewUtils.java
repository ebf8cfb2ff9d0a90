/*
 * Reads display sizes from a context's resources and converts dp to pixels.
 */
package com.sellania.kelib.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and unit conversion, in pixels.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(int dp) {
        // Uses the system density and rounds: 10 dp at density 2.75 is 27.5, which gives 28
        // pixels.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
