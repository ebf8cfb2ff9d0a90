package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.sellania.tinnganradio.fcm.MyFirebaseMessagingService;
import com.sellania.tinnganradio.gcm.RegistrationIntentService;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.ProcessSchemaActivity;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Device registration, push notifications and links. Robolectric stands in for the
 * device and for Firebase Cloud Messaging, which hands a token or a message to
 * MyFirebaseMessagingService (a message on a worker thread, as FCM does).
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** No token yet; FCM's token is stored, renewed on the server once, not resent. */
    @Test
    public void pushTokenIsRegisteredWithTheServerOnce() throws Exception {
        MainActivity main = TestApp.launchMain();
        SharedPreferences pref = main.getSharedPreferences("netnews.pref", Context.MODE_PRIVATE);

        // The first start had no token: the splash asked RegistrationIntentService for one.
        Intent asked = startedService(main, RegistrationIntentService.class);
        assertNotNull(asked);
        assertTrue(asked.getBooleanExtra("EXTRA_LOG_MOVIE", false));
        assertFalse(pref.getBoolean("PROPERTY_SEND_SERVER", false));

        String token = "fcm-token-" + System.nanoTime();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(token);
        assertEquals(token, pref.getString("registration_id_new", ""));
        assertTrue(TestApp.until(main, () -> device(token) != null && pref.getBoolean("PROPERTY_SEND_SERVER", false)));
        assertEquals(1, device(token).get("renewals").getAsInt());

        // The next start, on the same day, neither asks for a token nor registers again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Thread.sleep(1000);
        TestApp.idle();
        assertNull(startedService(main, RegistrationIntentService.class));
        assertEquals(1, device(token).get("renewals").getAsInt());
    }

    /**
     * A push while the app is open shows its notification and the More tab's badge;
     * tapping it opens the article in the running app and counts it read. With the profile's
     * notification switch off, a push shows nothing.
     */
    @Test
    public void pushShowsANotificationThatOpensItsArticleInTheRunningApp() throws Exception {
        final MainActivity main = TestApp.launchMain();
        SharedPreferences pref = main.getSharedPreferences("netnews.pref", Context.MODE_PRIVATE);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        assertFalse(TestApp.shownTexts(main.getWindow().getDecorView(), true).contains("N"));

        deliver(main, fcm, "1002", "TP Hồ Chí Minh lắp đèn giao thông thông minh", null);
        Notification shown = shadowOf(notifications).getNotification(1002 + 1002);
        assertEquals("TP Hồ Chí Minh lắp đèn giao thông thông minh", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Thời sự", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, pref.getInt("NEW_NOTI_COUNT", 0));
        assertEquals("1002,", pref.getString("UNREAD_NOTI_IDS", ""));
        assertTrue("the More tab's badge", TestApp.until(main,
                () -> TestApp.shownTexts(main.getWindow().getDecorView(), true).contains("N")));

        // With an image, the picture notification.
        deliver(main, fcm, "1003", "Hà Nội trồng thêm cây xanh", ContentServer.startForApp().baseUrl() + "/media/news.png");
        assertEquals(Notification.BigPictureStyle.class.getName(),
                shadowOf(notifications).getNotification(1003 + 1002).extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(2, pref.getInt("NEW_NOTI_COUNT", 0));

        // Tapped while the app is open (MainActivity is singleTop): the article opens.
        main.onNewIntent(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(TestApp.until(main, () -> main.getCurrentFragment() instanceof MainNewsDetailFragment));
        NewsModel opened = (NewsModel) main.getCurrentFragment().getArguments().getSerializable("KEY_NEWS_ITEM_SELECT");
        assertEquals(1002, opened.getID());
        assertEquals(1, pref.getInt("NEW_NOTI_COUNT", 0));
        assertEquals("1003,", pref.getString("UNREAD_NOTI_IDS", ""));

        // Notifications switched off in the profile.
        pref.edit().putBoolean("KEY_ON_OFF_NOTIFY", false).commit();
        deliver(main, fcm, "1004", "TP Hồ Chí Minh mở rộng bến xe buýt", null);
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
        assertEquals(1, pref.getInt("NEW_NOTI_COUNT", 0));

        // Switched on again: reading 1003 leaves 11003, whose id ends in the same digits, unread.
        pref.edit().putBoolean("KEY_ON_OFF_NOTIFY", true).commit();
        deliver(main, fcm, "11003", "Hà Nội mở thêm tuyến buýt điện", null);
        assertEquals("1003,11003,", pref.getString("UNREAD_NOTI_IDS", ""));
        main.onNewIntent(shadowOf(shadowOf(notifications).getNotification(1003 + 1002).contentIntent).getSavedIntent());
        assertEquals("11003,", pref.getString("UNREAD_NOTI_IDS", ""));
        assertEquals(1, pref.getInt("NEW_NOTI_COUNT", 0));
    }

    /** A link to an article of the site opens that article in the app. */
    @Test
    public void linkToAnArticleOpensItInTheApp() throws Exception {
        TestApp.newProcess();
        ContentServer.startForApp();
        MvpApp app = TestApp.start();
        app.getComponent().getDataManager().setNewsCategorySortCache("2,3,4");
        TestApp.bindPlaybackService(app);

        ProcessSchemaActivity schema = Robolectric.buildActivity(ProcessSchemaActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://news.example/lien-hoan-phim-1-3-1101.html"))).setup().get();
        assertTrue(schema.isFinishing());
        Intent open = shadowOf(schema).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertTrue(TestApp.until(main, () -> main.getCurrentFragment() instanceof MainNewsDetailFragment
                && TestApp.shownTexts(main.getWindow().getDecorView(), true)
                .contains("Liên hoan phim mùa thu công bố danh sách phim dự thi")));
        // Back returns to the main screen under it.
        main.onBackPressed();
        TestApp.idle();
        assertTrue(main.getCurrentFragment() instanceof MainFragment);
    }

    /** A data message as FCM hands it to the service, on FCM's worker thread. */
    private static void deliver(MainActivity main, final MyFirebaseMessagingService service, String id, String title,
            String image) throws Exception {
        final Bundle message = new Bundle();
        message.putString("ID", id);
        message.putString("Pid", "1");
        message.putString("Cid", "2");
        message.putString("Title", title);
        message.putString("Category", "Thời sự");
        if (image != null) {
            message.putString("Image", image);
        }
        final Thread fcm = new Thread(() -> service.onMessageReceived(new RemoteMessage(message)), "Firebase-Messaging");
        fcm.start();
        assertTrue(TestApp.until(main, () -> !fcm.isAlive()));
    }

    private static Intent startedService(MainActivity main, Class<?> service) {
        Intent found = null;
        Intent started;
        while ((started = shadowOf(main.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(service.getName())) {
                found = started;
            }
        }
        return found;
    }

    private static JsonObject device(String token) throws Exception {
        for (JsonObject device : ContentServer.startForApp().store().devices()) {
            if (device.get("regId") != null && token.equals(device.get("regId").getAsString())) {
                return device;
            }
        }
        return null;
    }
}
