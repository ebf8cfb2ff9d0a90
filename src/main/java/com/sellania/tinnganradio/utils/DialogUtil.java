/*
 * Shows an alert dialog with the given link as its message and one button that copies the link to
 * the clipboard through Utilities and then dismisses the dialog.
 */
package com.sellania.tinnganradio.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    public static void DialogSource(final Context mContext, final String link){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Link báo gốc");
        builder.setMessage(link);
        builder.setPositiveButton("Sao chép link", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Utilities.copyToClipboard(mContext, link);
                dialogInterface.dismiss();
            }

        });
        builder.show();

    }
}
