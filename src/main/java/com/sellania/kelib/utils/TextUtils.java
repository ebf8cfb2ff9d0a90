/*
 * Copies plain text to the system clipboard.
 */
package com.sellania.kelib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Text helpers (not android.text.TextUtils).
 */
public final class TextUtils {

    private TextUtils() {
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip gets the label "text". Without a clipboard service the call does nothing.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
