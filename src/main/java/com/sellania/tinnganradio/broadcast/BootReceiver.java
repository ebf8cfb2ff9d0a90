/*
 * Receiver that only logs each broadcast it gets; it starts nothing and schedules nothing.
 */
package com.sellania.tinnganradio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
       Log.i("Push processClickNotify","BootReceiver Vao----");
    }
}
