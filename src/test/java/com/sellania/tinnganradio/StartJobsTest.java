package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.response.SettingResponse;
import com.sellania.tinnganradio.fcm.MyFirebaseMessagingService;
import com.sellania.tinnganradio.model.SettingModel;
import com.sellania.tinnganradio.mvp.ManageNews.activity.SelectTabsActivity;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;
import com.sellania.tinnganradio.service.SyncService;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * The jobs that run without the main screen: the splash, the push service, the
 * keep-alive broadcast, the boot receiver and the sync service.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** Settings from the server on a new day, from the cache on the same day. */
    @Test
    public void splashLoadsSettingsFromTheServerOnANewDayAndFromTheCacheOnTheSameDay() throws Exception {
        ContentServer.startForApp();
        final MvpApp app = TestApp.start();
        DataManager data = app.getComponent().getDataManager();
        data.setFontSizeCache(3);
        long before = System.currentTimeMillis();

        // First run: no start stored (a new day), no category chosen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectTabsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("TYPE", 0));
        assertEquals(3, app.getFontSize());
        assertFalse(app.getNewsCategoryList().isEmpty());
        assertFalse(app.getRadioCategoryList().isEmpty());
        assertFalse(app.getVideoCategoryList().isEmpty());
        assertTrue(data.getTimeCache() >= before);
        assertTrue("settings from the server", TestApp.waitFor(() -> settingName(app) != null));
        assertEquals("Tin ngắn Radio", settingName(app));
        assertEquals("Tin ngắn Radio", ((SettingResponse) data.getSettingCache()).getData().getName());

        // The same day, categories chosen: the cached settings (marked here to tell them apart).
        SettingResponse cached = (SettingResponse) data.getSettingCache();
        cached.getData().setName("Bản lưu");
        data.setSettingCache(cached);
        data.setNewsCategorySortCache("2,3,4");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(500);
        TestApp.idle();
        assertEquals("Bản lưu", settingName(app));
    }

    /**
     * The "JobSchedulerReceiver" broadcast of the application's start starts the messaging
     * service and sets an alarm that sends it again in two minutes; BootReceiver gets
     * BOOT_COMPLETED; SyncService starts with its DataManager from DaggerServiceComponent.
     */
    @Test
    public void keepAliveBroadcastRepeatsItselfBootIsReceivedAndSyncServiceStarts() throws Exception {
        MvpApp app = TestApp.start();
        TestApp.idle();
        assertTrue(startedMessagingService(app));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
        assertEquals(120000, next.getTriggerAtMs() - System.currentTimeMillis(), 5000);
        assertEquals("JobSchedulerReceiver", shadowOf(next.operation).getSavedIntent().getAction());

        // The alarm goes off: the service is started again and the next alarm set.
        next.operation.send();
        TestApp.idle();
        assertTrue(startedMessagingService(app));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestApp.idle();
        assertEquals("BootReceiver Vao----", ShadowLog.getLogsForTag("Push processClickNotify").get(0).msg);

        SyncService sync = Robolectric.buildService(SyncService.class).create().get();
        assertEquals(Service.START_STICKY, sync.onStartCommand(new Intent(app, SyncService.class), 0, 1));
        Field dataManager = SyncService.class.getDeclaredField("mDataManager");
        dataManager.setAccessible(true);
        assertSame(app.getComponent().getDataManager(), dataManager.get(sync));
    }

    private static boolean startedMessagingService(MvpApp app) {
        boolean found = false;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            found |= MyFirebaseMessagingService.class.getName().equals(started.getComponent().getClassName());
        }
        return found;
    }

    private static String settingName(MvpApp app) throws Exception {
        Field field = MvpApp.class.getDeclaredField("settingModel");
        field.setAccessible(true);
        SettingModel model = (SettingModel) field.get(app);
        return model == null ? null : model.getName();
    }
}
