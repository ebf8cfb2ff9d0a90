package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.fcm.MyFirebaseMessagingService;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.SharedPref;
import com.sellania.tinnganradio.utils.Utilities;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import contentserver.ContentServer;
import contentserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The More tab and the saved content, each job from the app's start against the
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
        // The radio list by day; its first visit offers the category choice, left for later.
        tab(2);
        activity.onBackPressed();
        settle();
        assertEquals(activity.getResources().getColor(R.color.textColorPrimary), textView(radioTitle).getCurrentTextColor());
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
        newVersionInRemoteConfig();
        assertTrue(until(versionBadge::isShown));

        // Night mode: stored, applied to the app, and the lists re-themed after the ThemeEvent.
        click(R.id.swBrightness);
        assertTrue(pref.getBoolean("KEY_NIGHT_MODE", false));
        assertTrue(MvpApp.getInstance().isNightMode());
        tab(2);
        assertTrue(until(() -> textView(radioTitle).getCurrentTextColor()
                == activity.getResources().getColor(R.color.textColorPrimaryDark)));
        // The news home's rows and the saved radio list, drawn after the switch: light text on dark.
        rowClick(radioTitle, R.id.btnMore);
        sheetTap(R.string.add_favorite);
        tab(0);
        RecyclerView home = NewsScreens.list(HomeNewsFragment.newInstance());
        assertTrue(until(() -> lightOnDark(home.getChildAt(0).findViewById(R.id.tvTitle))));
        tab(3);
        click(R.id.layout_favorite);
        innerTab(2);
        assertTrue(until(() -> row(radioTitle) != null));
        assertTrue(lightOnDark(textView(radioTitle)));
    }

    /** Whether the text is light and the first opaque background behind it dark. */
    private static boolean lightOnDark(TextView text) {
        View view = text;
        while (!(view.getBackground() instanceof ColorDrawable) || Color.alpha(((ColorDrawable) view.getBackground()).getColor()) < 255) {
            view = (View) view.getParent();
        }
        return brightness(text.getCurrentTextColor()) > 0.6 && brightness(((ColorDrawable) view.getBackground()).getColor()) < 0.3;
    }

    private static double brightness(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }

    @Test
    public void moreMenusSaveShareAndQueueAndTheSavedListsOpenTheirItemsNewestFirst() throws Exception {
        launch();
        String morning = "Bản tin radio buổi sáng", noon = "Bản tin radio buổi trưa", song = "Giai điệu quê hương";
        String video = "Bản tin thời sự sáng", article = "Vòng 1 giải bóng đá: Sông Hồng gặp Phố Núi";

        // Radio rows: favourite (saved, then already saved), share, read, add to / remove from the queue.
        tab(2);
        activity.onBackPressed(); // the category choice of a first visit, left for later
        settle();
        rowClick(morning, R.id.btnMore);
        assertEquals(Arrays.asList(morning, "Radio", "Yêu thích", "Thêm vào danh sách phát", "Đọc tin", "Chia sẻ"),
                sheetTexts());
        sheetTap(R.string.add_favorite);
        assertToast(R.string.add_favorite_success);
        rowClick(morning, R.id.btnMore);
        sheetTap(R.string.add_favorite);
        assertToast(R.string.add_favorited);
        rowClick(morning, R.id.btnMore);
        sheetTap(R.string.share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://news.example/tin-mau-151-31-3001.html",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        rowClick(morning, R.id.btnMore);
        sheetTap(R.string.read_news);
        assertTrue(until(() -> activity.getCurrentFragment() instanceof MainNewsDetailFragment));
        activity.onBackPressed();
        settle();
        rowClick(noon, 0); // plays it, with related radio in the queue
        assertTrue(until(() -> queue().contains(noon) && queue().size() > 1));
        String evening = "Bản tin radio buổi tối"; // queued as a related item: another object of that programme
        assertTrue(queue().contains(evening));
        rowClick(evening, R.id.btnMore);
        sheetTap(R.string.add_to_queue_list);
        assertToast(R.string.radio_queue_exists);
        rowClick(song, R.id.btnMore);
        sheetTap(R.string.add_to_queue_list);
        assertTrue(queue().contains(song));
        rowClick(song, R.id.btnMore);
        sheetTap(R.string.add_to_queue_list);
        assertToast(R.string.radio_queue_exists);
        click(R.id.btnQueueList);
        queueList().scrollToPosition(queue().indexOf(song));
        rowClick(song, R.id.btnMore);
        assertEquals(Arrays.asList(song, "Radio", "Yêu thích", "Xóa khỏi danh sách phát", "Chia sẻ"), sheetTexts());
        sheetTap(R.string.delete_to_queue_list);
        assertFalse(queue().contains(song));
        activity.onBackPressed();
        settle();

        // A video row: bookmark.
        tab(1);
        activity.onBackPressed();
        settle();
        rowClick(video, R.id.btnMore);
        assertEquals(Arrays.asList(video, "Video", "Yêu thích", "Đánh dấu video", "Chia sẻ"), sheetTexts());
        sheetTap(R.string.bookmark_video);
        assertToast(R.string.save_success);

        // An article (here from the notifications): bookmark, copy link, share to Facebook.
        tab(3);
        click(R.id.layout_notification);
        assertTrue(until(() -> textView(article) != null));
        rowClick(article, R.id.btnMore);
        assertEquals(Arrays.asList(article, "Thể thao", "Cỡ chữ", "Nhỏ", "Vừa", "Lớn", "Chia sẻ", "Đánh dấu tin",
                "Yêu thích", "Tải về đọc offline", "Sao chép liên kết"), sheetTexts());
        sheetTap(R.string.bookmark_news);
        assertToast(R.string.save_success);
        rowClick(article, R.id.btnMore);
        sheetTap(R.string.copy_link);
        assertToast(R.string.copied_to_clipboard);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://news.example/tin-mau-1-4-1201.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        rowClick(article, R.id.btnMore);
        sheet().findViewById(R.id.btnFacebook).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .endsWith(Uri.encode("http://news.example/tin-mau-1-4-1201.html")));
        activity.onBackPressed();
        settle();

        // Bookmarks: the article opens in the reader, the video on the watch page.
        click(R.id.layout_bookmark);
        rowClick(article, 0);
        assertTrue(until(() -> activity.getCurrentFragment() instanceof MainNewsDetailFragment));
        activity.onBackPressed();
        settle();
        innerTab(1);
        rowClick(video, 0);
        assertTrue(activity.getCurrentFragment() instanceof MoreVideoFragment);
        activity.onBackPressed();
        activity.onBackPressed();
        settle();

        // Favourites: the radio plays from its row; its row has the radio menu.
        click(R.id.layout_favorite);
        innerTab(2);
        rowClick(morning, 0);
        assertTrue(until(() -> morning.equals(((TextView) activity.findViewById(R.id.tvReadNews)).getText().toString())));
        rowClick(morning, R.id.btnMore);
        assertTrue(sheetTexts().contains("Thêm vào danh sách phát"));
        sheet().dismiss();
        activity.onBackPressed();
        settle();

        // History: what was read or played, newest first; an item is recorded once. The morning
        // bulletin's text was read (news), then the noon one played, then the article was read.
        click(R.id.layout_history);
        assertTrue(until(() -> row(morning) != null));
        assertTrue(row(article).getTop() < row(morning).getTop());
        innerTab(2);
        assertTrue(until(() -> titles(list()).equals(Arrays.asList(noon))));
    }

    @Test
    public void notificationsPageAndOpenAndArticlesSavedOfflineOpenWithoutNetwork() throws Exception {
        launch();
        SharedPref pref = new SharedPref(activity);
        String article = "Vòng 1 giải bóng đá: Sông Hồng gặp Phố Núi", other = "Vòng 2 giải bóng đá: Phố Núi gặp Cao Nguyên";
        push(1201);
        push(2001);
        tab(3);

        // Notifications: opening the list clears the badge; 24 on the server, 20 a page.
        click(R.id.layout_notification);
        assertEquals(0, pref.getInt("NEW_NOTI_COUNT", -1));
        assertFalse(activity.findViewById(R.id.badgeNotiIcon).isShown());
        assertTrue(until(() -> list().size() == 20));
        RecyclerView notifications = topList();
        notifications.scrollToPosition(notifications.getAdapter().getItemCount() - 1);
        assertTrue(until(() -> list().size() == 24));
        // Opening one reads it: it leaves the unread ones.
        notifications.scrollToPosition(0);
        rowClick(article, 0);
        assertTrue(until(() -> activity.getCurrentFragment() instanceof MainNewsDetailFragment));
        assertEquals("2001,", pref.getString("UNREAD_NOTI_IDS", ""));
        activity.onBackPressed();
        settle();

        // Offline: saved from the article's menu (then already saved); without network a save fails.
        rowClick(article, R.id.btnMore);
        sheetTap(R.string.download_read_offline);
        assertToast(R.string.save_offline_success);
        rowClick(article, R.id.btnMore);
        sheetTap(R.string.download_read_offline);
        assertToast(R.string.save_offlined);
        network(false);
        rowClick(other, R.id.btnMore);
        sheetTap(R.string.download_read_offline);
        assertToast(R.string.save_offline_fail);

        // The snackbar a start without network shows leads to the saved article, which opens
        // with its stored paragraphs.
        activity.showOffline();
        settle();
        views(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_action).get(0).performClick();
        settle();
        assertEquals(Arrays.asList(article), titles(list()));
        rowClick(article, 0);
        assertTrue(until(() -> activity.getCurrentFragment() instanceof MainNewsDetailFragment
                && TestApp.shownTexts(activity.getCurrentFragment().getView(), false)
                .contains("Hai đội đã có một trận đấu hấp dẫn trước đông đảo khán giả.")));
        network(true);
    }

    @Test
    public void manageCategoriesFollowUnfollowAndReorderTheTabs() throws Exception {
        launch();
        DataManager data = MvpApp.getInstance().getComponent().getDataManager();
        assertEquals(Arrays.asList("Thời sự", "Giải trí", "Thể thao"), newsTabs());
        tab(3);
        click(R.id.layout_manage_category);

        // Followed and unfollowed again: the order at open is stored back.
        rowClick("Kinh doanh", R.id.btnFollow);
        rowClick("Kinh doanh", R.id.btnFollow);
        assertEquals("2,3,4", data.getNewsCategorySortCache());

        // Follow one, unfollow another: stored, and the news tabs follow.
        rowClick("Kinh doanh", R.id.btnFollow);
        rowClick("Giải trí", R.id.btnFollow);
        assertEquals("2,4,5", data.getNewsCategorySortCache());
        assertEquals(Arrays.asList("Thời sự", "Thể thao", "Kinh doanh"), newsTabs());

        // Reorder: "Thể thao" dragged by its handle to the top.
        dragUp("Thể thao", 2);
        assertEquals("4,2,5", data.getNewsCategorySortCache());
        assertEquals(Arrays.asList("Thể thao", "Thời sự", "Kinh doanh"), newsTabs());

        // The radio page changes the radio tabs.
        assertEquals(Arrays.asList("", "Bản tin", "Âm nhạc", "Truyện"), tabsWith("Âm nhạc"));
        innerTab(2);
        rowClick("Âm nhạc", R.id.btnFollow);
        assertEquals("31,444", data.getRadioCategorySortCache());
        assertEquals(Arrays.asList("", "Bản tin", "Truyện"), tabsWith("Bản tin"));
    }

    @Test
    public void aboutFeedbackPointsAndThePolicyPage() throws Exception {
        launch();
        Store server = ContentServer.startForApp().store();
        tab(3);

        // About: this version is the latest; the hidden codes.
        click(R.id.layout_about_app);
        assertTrue(TestApp.shownTexts(activity.getWindow().getDecorView(), true)
                .containsAll(Arrays.asList("Phiên bản 5.2.45", activity.getString(R.string.about_already_latest_version))));
        assertFalse(activity.findViewById(R.id.about_update_button).isShown());
        assertEquals("IMEI", enterCode("#112#"));
        assertEquals(Utilities.getDeviceID(activity, true), alertMessage());
        new SharedPref(activity).putString("registration_id_new", "push-1");
        assertEquals("Registration id", enterCode("#111#"));
        assertEquals("push-1", alertMessage());
        int logs = server.debugLogs().size();
        enterCode("#113#mã-7*");
        assertTrue(until(() -> server.debugLogs().size() == logs + 1));
        assertEquals("mã-7", server.debugLogs().get(logs).get("code").getAsString());
        enterCode("#114#");
        assertToastText("Invalidate code");
        activity.onBackPressed();
        settle();
        // A newer version: About says so and its button opens the store.
        newVersionInRemoteConfig();
        click(R.id.layout_about_app);
        assertTrue(textView(activity.getString(R.string.about_new_version)) != null);
        click(R.id.about_update_button);
        assertEquals("market://details?id=com.sellania.tinnganradio", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        settle();

        // Feedback: refused under four characters; sent with phone and e-mail.
        click(R.id.layout_feedback);
        EditText message = topView(R.id.input_feedback);
        View send = topView(R.id.button_send);
        message.setText("Tốt");
        assertFalse(send.isEnabled());
        message.setText("Ứng dụng rất hữu ích");
        assertTrue(send.isEnabled());
        ((EditText) topView(R.id.input_phone_number)).setText("0912345678");
        ((EditText) topView(R.id.input_email)).setText("ban.doc@example.vn");
        int feedback = server.feedback().size();
        send.performClick();
        assertToast(R.string.feedback_toast);
        assertTrue(until(() -> server.feedback().size() == feedback + 1));
        JsonObject sent = server.feedback().get(feedback);
        assertEquals("Ứng dụng rất hữu ích", sent.get("feedback").getAsString());
        assertEquals("0912345678", sent.get("contact").getAsString());
        assertEquals("ban.doc@example.vn", sent.get("email").getAsString());
        assertFalse(send.isShown());

        // Points: the More row stays hidden; MainActivity.registerPoint checks the number, the
        // server registers it, the success and install-invite dialogs follow.
        assertFalse(activity.findViewById(R.id.layout_point).isShown());
        activity.registerPoint();
        Dialog point = ShadowDialog.getLatestDialog();
        EditText phone = point.findViewById(R.id.edText);
        phone.setText("09123");
        point.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Số điện thoại không được dưới 10 ký tự", ((TextView) point.findViewById(R.id.tvError)).getText().toString());
        phone.setText("0912x45678");
        point.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Số điện thoại không hợp lệ", ((TextView) point.findViewById(R.id.tvError)).getText().toString());
        phone.setText("0912345678");
        point.findViewById(R.id.btnSubmit).performClick();
        assertFalse(point.isShowing());
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != point));
        JsonObject registered = server.points().get(server.points().size() - 1);
        assertEquals("0912345678", registered.get("msisdn").getAsString());
        assertEquals("0", registered.get("isMocha").getAsString());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) success.findViewById(R.id.tvContent)).getText().toString().contains("0912345678"));
        assertTrue(new SharedPref(activity).getBoolean("KEY_POINT_SUCCESS", false));
        assertFalse(activity.findViewById(R.id.layout_point).isShown());
        success.findViewById(R.id.btnSubmit).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.point_invite_mocha), ((TextView) invite.findViewById(R.id.tvContent)).getText().toString());
        invite.findViewById(R.id.btnSubmit).performClick();
        assertEquals("market://details?id=com.viettel.mocha.app", shadowOf(activity).getNextStartedActivity().getDataString());
        // Cancelled, it tells where to register later.
        activity.registerPoint();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals(activity.getString(R.string.point_content_confirm_no_login),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());

        // The policy link opens the web view on its page.
        click(R.id.layout_policy);
        Intent web = shadowOf(activity).getNextStartedActivity();
        FinestWebViewActivity page = Robolectric.buildActivity(FinestWebViewActivity.class, web).setup().get();
        assertEquals("http://vip.newsreader.example/quy-dinh-su-dung-dich-vu.html",
                shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
    }

    // ---- the app as a person uses it ----

    private void launch() throws Exception {
        activity = TestApp.launchMain();
    }

    private void tab(int position) throws Exception {
        ((MainFragment) activity.getCurrentFragment()).selectTab(position);
        settle();
    }

    /** Taps the topmost shown view with that id, scrolled into view first as a person would. */
    private void click(int id) throws Exception {
        View view = topView(id);
        if (!view.getGlobalVisibleRect(new Rect())) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            settle();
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

    /** The remote config tells of a newer version (its value lives as long as the JVM). */
    private void newVersionInRemoteConfig() throws Exception {
        Task<Void> defaults = FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(Collections.singletonMap("version_code", (Object) "5246"));
        until(defaults::isComplete);
        Utilities.checkFirebaseRemoteConfig();
        until(() -> AppStateProvider.getInstance().hasNewVersion());
    }

    @After
    public void noNewVersionInRemoteConfig() throws Exception {
        if (activity != null) {
            Task<Void> defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>emptyMap());
            until(defaults::isComplete);
        }
    }

    private void innerTab(int position) throws Exception {
        List<View> tabs = views(activity.getWindow().getDecorView(), R.id.tab_layout);
        ((TabLayout) tabs.get(tabs.size() - 1)).getTabAt(position).select();
        settle();
    }

    /** The titles in the music player's queue. */
    private List<String> queue() {
        return titles(((BaseQuickAdapter<?, ?>) queueList().getAdapter()).getData());
    }

    private RecyclerView queueList() {
        return activity.findViewById(R.id.layout_queue_list).findViewById(R.id.recycler_view);
    }

    /** That toast was shown (since the last one checked). */
    private void assertToast(int text) throws Exception {
        assertToastText(activity.getString(text));
    }

    private void assertToastText(String text) throws Exception {
        assertTrue(text, until(() -> ShadowToast.showedToast(text)));
        ShadowToast.reset();
    }

    /** The items of the topmost list. */
    private List<?> list() {
        return ((BaseQuickAdapter<?, ?>) topList().getAdapter()).getData();
    }

    private RecyclerView topList() {
        List<View> lists = views(activity.getWindow().getDecorView(), R.id.recycler_view);
        return (RecyclerView) lists.get(lists.size() - 1);
    }

    private static List<String> titles(List<?> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            titles.add(((NewsModel) item).getTitle());
        }
        return titles;
    }

    /**
     * The device's network on or off: what the app asks the system, and whether the content
     * server answers (off: it is stopped; on: a new one runs, the app's hosts pointed at it).
     */
    private void network(boolean on) throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        if (on) {
            ContentServer.startForApp();
        } else {
            ContentServer.startForApp().stop();
        }
    }

    /** The titles of the news category tabs (after the home and latest tabs). */
    private List<String> newsTabs() {
        List<String> tabs = tabsWith("Mới nhất");
        return tabs.subList(tabs.indexOf("Mới nhất") + 1, tabs.size());
    }

    /** The titles of the tabs of the tab bar showing that title. */
    private List<String> tabsWith(String title) {
        for (View view : views(activity.getWindow().getDecorView(), R.id.tab_layout)) {
            TabLayout tabs = (TabLayout) view;
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(String.valueOf(tabs.getTabAt(i).getText()));
            }
            if (titles.contains(title)) {
                return titles;
            }
        }
        return null;
    }

    /**
     * Drags the row by its handle (long press, then moves) that many rows up, and lets go. The
     * list is laid out between moves; the last move and letting go come together, since a row
     * dragged to the top edge makes the list try to scroll on every frame while it is held.
     */
    private void dragUp(String title, int rows) throws Exception {
        View row = row(title);
        RecyclerView list = (RecyclerView) row.getParent();
        View handle = row.findViewById(R.id.btnMoveList);
        float x = handle.getLeft() + row.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        for (int i = 1; i <= rows; i++) {
            // A row changes place once the dragged row passes the next one's edge.
            float to = y - (i + 0.25f) * row.getHeight();
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, x, to, 0));
            if (i < rows) {
                settle();
            }
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + rows * 100 + 100, MotionEvent.ACTION_UP, x,
                y - (rows + 0.25f) * row.getHeight(), 0));
        settle();
    }

    /** Six quick taps on the About icon, the code typed and confirmed: the answer's title. */
    private String enterCode(String code) throws Exception {
        View icon = topView(R.id.about_app_icon);
        for (int i = 0; i < 6; i++) {
            icon.performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtDialogInput)).setText(code);
        dialog.findViewById(R.id.btnDialogPositive).performClick();
        settle();
        Dialog answer = ShadowDialog.getLatestDialog();
        if (answer == dialog || !answer.isShowing()) {
            return null;
        }
        return ((TextView) answer.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String alertMessage() {
        Dialog answer = ShadowDialog.getLatestDialog();
        String message = ((TextView) answer.findViewById(android.R.id.message)).getText().toString();
        answer.dismiss();
        return message;
    }

    /** The topmost shown view with that id. */
    @SuppressWarnings("unchecked")
    private <V extends View> V topView(int id) {
        List<View> found = views(activity.getWindow().getDecorView(), id);
        return (V) found.get(found.size() - 1);
    }

    /** Clicks, in the shown row holding that title, the view with that id (0: the row). */
    private void rowClick(String title, int id) throws Exception {
        final View[] row = new View[1];
        until(() -> (row[0] = row(title)) != null);
        (id == 0 ? row[0] : row[0].findViewById(id)).performClick();
        settle();
    }

    /** The topmost shown list row holding that title. */
    private View row(String title) {
        View found = null;
        for (View view : views(activity.getWindow().getDecorView(), 0)) {
            if (view instanceof TextView && title.equals(((TextView) view).getText().toString())
                    && view.getGlobalVisibleRect(new Rect())) {
                View row = view;
                while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                if (row.getParent() instanceof RecyclerView) {
                    found = row;
                }
            }
        }
        return found;
    }

    private static Dialog sheet() {
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> sheetTexts() {
        return TestApp.shownTexts(sheet().getWindow().getDecorView(), false);
    }

    private void sheetTap(int title) throws Exception {
        RecyclerView rows = sheet().findViewById(R.id.recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.tvTitle);
            if (text.getText().toString().equals(activity.getString(title))) {
                rows.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no " + activity.getString(title) + " in " + sheetTexts());
    }

    private TextView textView(String text) {
        TextView found = null;
        for (View view : views(activity.getWindow().getDecorView(), 0)) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                    && view.getGlobalVisibleRect(new Rect())) {
                found = (TextView) view;
            }
        }
        return found;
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

    /** Lets a little time pass: animations and delayed messages run, the screen is drawn. */
    private void settle() throws Exception {
        TestApp.pass(activity, 500);
    }

    /** Lets time pass until the condition holds (answers from the server take real time). */
    private boolean until(Callable<Boolean> condition) throws Exception {
        return TestApp.until(activity, condition);
    }
}
