package com.sellania.kelib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts; a null context shows nothing.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void makeText(Context context, String message) {
        if (context == null || message == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
