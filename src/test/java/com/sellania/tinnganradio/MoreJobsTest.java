package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sellania.tinnganradio.fcm.MyFirebaseMessagingService;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.SharedPref;
import com.sellania.tinnganradio.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The More tab and the saved content (issue 8), each job from the app's start against the
 * content server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreJobsTest {

    private MainActivity activity;

    @Test
    public void moreTabStoresAndAppliesItsSwitchesAndShowsItsBadges() throws Exception {
        launch();
        SharedPref pref = new SharedPref(activity);
        String radioTitle = "Bản tin radio buổi sáng";
        TextView radioRow = textView(radioTitle);
        assertEquals(activity.getResources().getColor(R.color.textColorPrimary), radioRow.getCurrentTextColor());
        tab(3);

        // Notifications off: the switch is stored and a push is then dropped.
        click(R.id.swOnOff);
        assertFalse(pref.getBoolean("KEY_ON_OFF_NOTIFY", true));
        push(1201);
        assertEquals(0, pref.getInt("NEW_NOTI_COUNT", 0));
        // On again: the push counts as unread and the row shows the badge.
        click(R.id.swOnOff);
        assertTrue(pref.getBoolean("KEY_ON_OFF_NOTIFY", false));
        push(1201);
        assertEquals(1, pref.getInt("NEW_NOTI_COUNT", 0));
        final TextView notiBadge = activity.findViewById(R.id.badgeNotiIcon);
        assertTrue(until(() -> notiBadge.isShown() && "1".equals(notiBadge.getText().toString())));

        // A newer version from the remote config shows the About badge.
        View versionBadge = activity.findViewById(R.id.badge_icon);
        assertFalse(versionBadge.isShown());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("version_code", (Object) "5246"));
        Utilities.checkFirebaseRemoteConfig();
        assertTrue(until(versionBadge::isShown));

        // Night mode: stored, applied to the app, and the lists re-themed after the ThemeEvent.
        click(R.id.swBrightness);
        assertTrue(pref.getBoolean("KEY_NIGHT_MODE", false));
        assertTrue(MvpApp.getInstance().isNightMode());
        assertTrue(until(() -> textView(radioTitle).getCurrentTextColor()
                == activity.getResources().getColor(R.color.textColorPrimaryDark)));
    }

    // ---- the app as a person uses it ----

    private void launch() throws Exception {
        // The home news page is kept in a static field for the life of the process; a new start
        // in this JVM begins without it, as a new process would.
        Field home = HomeNewsFragment.class.getDeclaredField("fragment");
        home.setAccessible(true);
        home.set(null, null);
        activity = TestApp.launchMain();
    }

    private void tab(int position) throws Exception {
        ((MainFragment) activity.getCurrentFragment()).selectTab(position);
        settle();
    }

    private void click(int id) throws Exception {
        View view = null;
        for (View candidate : views(activity.getWindow().getDecorView(), id)) {
            if (candidate.getGlobalVisibleRect(new android.graphics.Rect())) {
                view = candidate;
            }
        }
        view.performClick();
        settle();
    }

    private void push(int id) throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("ID", String.valueOf(id))
                .addData("Pid", "1").addData("Title", "Tin " + id).build());
        settle();
    }

    private TextView textView(String text) {
        for (View view : views(activity.getWindow().getDecorView(), 0)) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** The shown views with that id (0: all shown views), last drawn last. */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (id == 0 || view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Lets time pass: answers arrive, animations and delayed messages run, the screen is drawn. */
    private void settle() throws Exception {
        until(() -> false, 300);
    }

    private boolean until(Callable<Boolean> condition) throws Exception {
        return until(condition, 10000);
    }

    private boolean until(Callable<Boolean> condition, long timeoutMs) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(new Canvas(bitmap));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
