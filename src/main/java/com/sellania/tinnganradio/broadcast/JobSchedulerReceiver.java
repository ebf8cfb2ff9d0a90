/*
 * Receiver that, on each delivery, starts the messaging service and re-arms an alarm that
 * broadcasts its own action again, forming a self-repeating loop.
 */
package com.sellania.tinnganradio.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.sellania.tinnganradio.fcm.MyFirebaseMessagingService;

public class JobSchedulerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("JobSchedulerReceiver","JobSchedulerReceiver");

        MyFirebaseMessagingService.start(context);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent();
        alarmIntent.setAction("JobSchedulerReceiver");
        // Request code 0 with the same action gives an equal PendingIntent each time, so each new
        // alarm replaces the pending one instead of stacking.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

        // By this point the service has already been started, even when no alarm can be set.
        if (alarmManager == null) return;

        // Reschedule this receiver every two minutes
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setExact is used because set is inexact from KitKat on; 3,600,000 ms divided by 30
            // gives the 120,000 ms delay.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (AlarmManager.INTERVAL_HOUR/30), alarmPendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (AlarmManager.INTERVAL_HOUR/30), alarmPendingIntent);
        }


    }
}
