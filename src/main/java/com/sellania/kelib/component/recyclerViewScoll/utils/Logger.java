package com.sellania.kelib.component.recyclerViewScoll.utils;

import android.util.Log;

/**
 * Log shortcut of the list-visibility helpers.
 */
public final class Logger {

    private Logger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
