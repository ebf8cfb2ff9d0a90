package com.sellania.tinnganradio.fcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.event.PushNotiEvent;
import com.sellania.tinnganradio.event.RegDeviceEvent;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.utils.SharedPref;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives pushes: the data payload is an item under the NewsModel keys (ID, Pid, Cid, Title,
 * Category, Image, Url, type ...). Unless notifications are switched off in the profile, each push
 * counts as unread and is shown as a notification that opens the item.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Starts the service (kept alive by JobSchedulerReceiver); refused starts are only logged.
     */
    public static void start(Context context) {
        try {
            context.startService(new Intent(context, MyFirebaseMessagingService.class));
        } catch (Exception e) {
            AppLogger.e(e, "MyFirebaseMessagingService start");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SharedPref pref = new SharedPref(this);
        if (!pref.getBoolean("KEY_ON_OFF_NOTIFY", true)) {
            return;
        }
        NewsModel model = new Gson().fromJson(new Gson().toJson(remoteMessage.getData()), NewsModel.class);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            if (TextUtils.isEmpty(model.getTitle())) {
                model.setTitle(notification.getTitle());
            }
            if (TextUtils.isEmpty(model.getCategory())) {
                model.setCategory(notification.getBody());
            }
        }
        if (TextUtils.isEmpty(model.getTitle())) {
            return;
        }

        pref.putString("UNREAD_NOTI_IDS", pref.getString("UNREAD_NOTI_IDS", "") + model.getID() + ",");
        pref.putInt("NEW_NOTI_COUNT", pref.getInt("NEW_NOTI_COUNT", 0) + 1);
        EventBus.getDefault().postSticky(new PushNotiEvent());

        if (!TextUtils.isEmpty(model.getImage())) {
            NotificationHelper.genNotificationImage(this, model);
        } else {
            NotificationHelper.genNotification(this, model);
        }
    }

    @Override
    public void onNewToken(String token) {
        new SharedPref(this).putString(GcmHelper.KEY_REGISTRATION_ID, token);
        EventBus.getDefault().postSticky(new RegDeviceEvent(token));
    }
}
