/*
 * Schedules, cancels and handles a daily repeating wake-up alarm that relaunches the app.
 * setAlarmRepeat and cancelAlarm build matching broadcast PendingIntents (request code 0, this
 * class as target), so the cancel finds the scheduled alarm. When the alarm fires, onReceive sets
 * "KEY_ALARM" in SharedPref and stores any "KEY_ALARM_RECEIVER" extra as the alarm name. It then
 * flags the app instance and starts SplashActivity with a "KEY_ALARM" extra.
 */
package com.sellania.tinnganradio.mvp.dialog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;
import com.sellania.tinnganradio.utils.SharedPref;

public class SetOnMusicReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startActivity(context, intent);
    }

    private void startActivity(Context context, Intent intent) {
        SharedPref pref = new SharedPref(context);
        pref.putBoolean("KEY_ALARM", true);
        String key = intent.getStringExtra("KEY_ALARM_RECEIVER");
        AppLogger.i("SetOnMusicReceiver.startActivity()", "START ALARM " + key);
        // The intent built in setAlarmRepeat carries no extras, so for alarms scheduled there the
        // key is null and the saved name is left as it was.
        if (key != null) {
            pref.putString("KEY_ALARM_NAME", key);
        }
        Intent i = new Intent(context, SplashActivity.class);
        // A receiver's context has no activity task, so NEW_TASK is required to start an activity
        // from it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("KEY_ALARM", true);
        // The app-level flag is set only when an application instance exists.
        if (MvpApp.getInstance() != null) {
            MvpApp.getInstance().setFlagMusicAlarm(true);
        }
        context.startActivity(i);
    }

    public void setAlarmRepeat(Context context, long time) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, SetOnMusicReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
        AppLogger.i("SetOnMusicReceiver.setAlarmRepeat()", "Dev----> repeat");
        // RTC_WAKEUP uses wall-clock time and wakes the device, then fires again every day after
        // the first trigger.
        am.setRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY, pi);
    }


    public void cancelAlarm(Context context) {
        Intent intent = new Intent(context, SetOnMusicReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

}
