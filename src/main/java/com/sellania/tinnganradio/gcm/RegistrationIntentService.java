package com.sellania.tinnganradio.gcm;

import android.app.IntentService;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.fcm.GcmHelper;

/**
 * IntentService runs onHandleIntent on a worker thread and stops itself once the queue of intents
 * is empty.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Registration runs even when the intent is null, as on a service restart. In that case
        // the extras and the wake-lock release are skipped.
        GcmHelper gcmHelper = new GcmHelper(MvpApp.getInstance());
        boolean hasWakelock = false;
        if (intent != null) {
            hasWakelock = intent.getBooleanExtra("HAS_WAKELOCK", false);
            boolean sentToServerMovie = intent.getBooleanExtra("EXTRA_LOG_MOVIE", false);
            gcmHelper.setSentToServerMovie(sentToServerMovie);
            // Only a receiver that took a wake lock sets this flag. The lock is released after
            // registration, so the registration work runs while it is held.
        }
        try {
            gcmHelper.checkServiceAndRegister(true);
        } finally {
            if (hasWakelock) {
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            }
        }
    }

}
