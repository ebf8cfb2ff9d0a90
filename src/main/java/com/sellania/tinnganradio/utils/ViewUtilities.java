package com.sellania.tinnganradio.utils;

import android.view.View;

/**
 * View helpers against double taps.
 */
public class ViewUtilities {

    /**
     * Id of the item the player opened last, so a second tap on it does nothing; 0 when none.
     */
    public static int idCache = 0;

    private static final long CLICK_DELAY_MS = 500;

    /**
     * Disables the view for half a second, so a quick second tap is not taken.
     */
    public static void delayClickView(final View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_DELAY_MS);
    }
}
