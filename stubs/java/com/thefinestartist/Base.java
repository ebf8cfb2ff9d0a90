/*
 * Stand-in for FinestWebView's utility base (com.thefinestartist:finestwebview), which no registry
 * serves: only initialize, which the app calls at start.
 */
package com.thefinestartist;

import android.content.Context;

/**
 * Keeps the application context for the web view screens.
 */
public class Base {

    private static Context sContext;

    private Base() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
