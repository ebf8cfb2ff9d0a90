package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sellania.kelib.core.music.core.Player;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.fcm.ads.AdsUtils;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.adapter.NewsDetailAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment.EventDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.adapter.HomeNewsAdapter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.adapter.HomeRadioAdapter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.fragment.StoryDetailRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The main screen's own jobs: item routing, the network coming and going, back to exit,
 * the province of the device, the user's identity on mobile data and the ads.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /** MainActivity.processItemClick sends each kind of item to its screen. */
    @Test
    public void eachKindOfItemOpensItsScreen() throws Exception {
        MainActivity main = TestApp.launchMain();
        String server = ContentServer.startForApp().baseUrl();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "/media/radio.mp3"),
                new ShadowMediaPlayer.MediaInfo(2000, 0));

        assertEquals(3101, opened(open(main, item(3101, 151, 444), StoryDetailRadioFragment.class), "CATEGORY_ID").getID());

        NewsModel video = item(2001, 135, 21);
        video.setMediaUrl(server + "/media/video.mp4");
        assertEquals(2001, opened(open(main, video, MoreVideoFragment.class), "KEY_NEWS_ITEM_SELECT").getID());
        // Without its media the video is first fetched from the server.
        NewsModel fetched = opened(open(main, item(2002, 135, 21), MoreVideoFragment.class), "KEY_NEWS_ITEM_SELECT");
        assertEquals(2002, fetched.getID());
        assertEquals(server + "/media/video.mp4?v=2002", fetched.getMediaUrl());

        // A radio programme: fetched, then played by the music player.
        main.processItemClick(item(3001, 151, 31), "TEST");
        assertTrue(TestApp.until(main, () -> main.layout_music_player.isShown()
                && TestApp.shownTexts(main.layout_music_player, false).contains("Bản tin radio buổi sáng")));

        // A category: its tab (Radio, "Âm nhạc").
        NewsModel category = item(32, 41405, 0);
        category.setPosition(2);
        category.setCategory("Âm nhạc");
        main.processItemClick(category, "TEST");
        TestApp.until(main, () -> true);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.getCurrentFragment().getView()
                .findViewById(R.id.tab_view_pager)).getCurrentItem());
        assertTrue(selectedTabs(main.getWindow().getDecorView()).contains("Âm nhạc"));

        NewsModel event = item(1701, 1, 194);
        event.setTitle("Giải bóng đá mùa thu");
        BaseFragment eventPage = open(main, event, EventDetailFragment.class);
        assertEquals(1701, eventPage.getArguments().getInt("CATEGORY_ID"));
        assertEquals("Giải bóng đá mùa thu", eventPage.getArguments().getString("CATEGORY_NAME"));

        // A plain link: the web page, except the site's app page.
        NewsModel link = item(0, 0, 0);
        link.setUrl("http://example.org/trang.html");
        startedActivities(main);
        main.processItemClick(link, "TEST");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("http://example.org/trang.html"));
        link.setUrl("http://news.example/app.aspx?ch=nn");
        main.processItemClick(link, "TEST");
        assertNull(shadowOf(main).getNextStartedActivity());

        // Any other item is an article, which is then marked read.
        assertEquals(1101, opened(open(main, item(1101, 1, 3), MainNewsDetailFragment.class), "KEY_NEWS_ITEM_SELECT").getID());
        assertEquals("1101,", main.getSharedPreferences("netnews.pref", Context.MODE_PRIVATE).getString("KEY_MARK_READ", ""));
    }

    /**
     * Started without a network the home stays empty and the offline notice shows; when the
     * network comes back the home loads. Losing it while the radio plays shows the notice, and the
     * radio plays on when the network is back. Back on the main screen shows the exit
     * toast, a second back ends the app.
     */
    @Test
    public void networkBackReloadsTheHomeAndBackTwiceLeavesTheApp() throws Exception {
        TestApp.newProcess();
        ContentServer.startForApp();
        MvpApp app = TestApp.start();
        app.getComponent().getDataManager().setNewsCategorySortCache("2,3,4");
        TestApp.bindPlaybackService(app);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getActiveNetworkInfo();

        // No network: no connection is made, nothing answers.
        String port = System.getProperty("http.proxyPort");
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final MainActivity main;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            assertTrue(TestApp.until(main, () -> TestApp.shownTexts(main.getWindow().getDecorView(), true)
                    .contains(app.getString(R.string.connection_error))));
            assertFalse(TestApp.shownTexts(main.getWindow().getDecorView(), true).contains("Có thể bạn quan tâm"));
        } finally {
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyPort", port);
        }

        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue("the home loads", TestApp.until(main,
                () -> TestApp.shownTexts(main.getWindow().getDecorView(), true).contains("Có thể bạn quan tâm")));

        // The radio plays; the network goes, the stream breaks off; the network comes back, it plays on.
        ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(60000, 0);
        stream.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ContentServer.startForApp().baseUrl() + "/media/radio.mp3"), stream);
        main.processItemClick(item(3001, 151, 31), "TEST");
        assertTrue(TestApp.until(main, () -> Player.getInstance().isPlaying()));
        ShadowToast.reset();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestApp.idle();
        assertEquals(app.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(Player.getInstance().isPlaying());
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue("the radio plays on", TestApp.waitFor(() -> Player.getInstance().isPlaying()));

        // Back on the main screen.
        main.onBackPressed();
        assertEquals(app.getString(R.string.back_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        try {
            TestApp.exits(main::onBackPressed);
        } catch (NoSuchMethodError e) {
            // Java 17, which runs the app here, has no System.runFinalizersOnExit: the second back
            // ends there (the app crashes) after finishing the activities, before System.exit.
            assertTrue(e.getMessage().contains("runFinalizersOnExit"));
        }
        assertTrue(main.isFinishing());
    }

    /**
     * On mobile data the server's identification makes the user VIP with its msisdn, in
     * the API header too, and keeps the Audience Network ads off; on Wi-Fi the user is no VIP.
     * With the location permission, the device's province gets its news on the home.
     * Remote Config is out of reach, so ENABLE_ADS reads 0 and no AdMob or Facebook
     * banner is made; the server's own banners show on the news home, an article and the radio
     * home, and a tap opens the advertiser's link and logs the click with the CMS host.
     */
    @Test
    @Config(shadows = MainJobsTest.DeviceGeocoder.class)
    public void identityProvinceNewsAndInHouseAds() throws Exception {
        final MainActivity main = TestApp.launchMain();
        Gson gson = new Gson();
        Object header = ((MvpApp) main.getApplication()).getComponent().getDataManager().getApiHeader()
                .getProtectedApiHeader();

        assertTrue(AppStateProvider.getInstance().isUserVip());
        assertEquals("0912345678", AppStateProvider.getInstance().getMsisdn());
        JsonObject sent = gson.toJsonTree(header).getAsJsonObject();
        assertEquals("1", sent.get("isVip").getAsString());
        assertEquals("0912345678", sent.get("msisdn").getAsString());
        assertFalse(AppStateProvider.getInstance().isAudienceNetworkAd());

        // The device's location: the app asked for it at start, and the permission is given.
        assertEquals(1001, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(21.03);
        here.setLongitude(105.85);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        main.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        final RecyclerView home = list(main.getWindow().getDecorView(), HomeNewsAdapter.class);
        assertTrue("province news on the home", TestApp.until(main, () -> scrolledTo(home,
                "Hà Nội mở thêm lớp học bơi miễn phí cho trẻ em")));
        assertTrue(TestApp.shownTexts(home, false).contains("HÀ NỘI"));

        assertEquals(0, FirebaseRemoteConfig.getInstance().getLong("ENABLE_ADS"));
        assertFalse(AdsUtils.checkShowAds());

        home.scrollToPosition(0);
        View homeAd = find(home, R.id.tvAdTitle);
        for (int i = 0; i < 60 && homeAd == null; i++) {
            home.scrollBy(0, 200);
            TestApp.idle();
            homeAd = find(home, R.id.tvAdTitle);
        }
        assertNotNull("the news home's ad", homeAd);
        assertTrue(TestApp.shownTexts((View) homeAd.getParent(), false).contains("Ứng dụng đọc báo mới"));
        View row = homeAd;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertClickOpensAndIsLogged(main, row, "http://news.example/quang-cao-1.html", "HomeNews-0-1");

        main.readNews(item(1101, 1, 3));
        assertClickOpensAndIsLogged(main, banner(main, "the article's banner", NewsDetailAdapter.class, 200),
                "http://news.example/quang-cao-2.html", "NewsDetail-0-2");
        main.onBackPressed();
        TestApp.idle();

        ((MainFragment) main.getCurrentFragment()).selectTab(2);
        assertClickOpensAndIsLogged(main, banner(main, "the radio home's banner", HomeRadioAdapter.class, 100),
                "http://news.example/quang-cao-4.html", "HomeRadio-0-4");
        assertFalse("no AdMob or Facebook banner", hasAdView(main.getWindow().getDecorView()));

        // On Wi-Fi the user is no VIP.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestApp.idle();
        assertFalse(AppStateProvider.getInstance().isUserVip());
        assertEquals("0", gson.toJsonTree(header).getAsJsonObject().get("isVip").getAsString());
    }

    /** The device's geocoding service, which Robolectric leaves out: the location is in Hà Nội. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(new Locale("vi"));
            address.setAdminArea("Hà Nội");
            return Collections.singletonList(address);
        }
    }

    private static NewsModel item(int id, int pid, int cid) {
        NewsModel model = new NewsModel();
        model.setID(id);
        model.setPid(pid);
        model.setCid(cid);
        return model;
    }

    /** Opens the item, returns the screen it opened, and goes back to the main screen. */
    private static BaseFragment open(final MainActivity main, NewsModel item, final Class<?> screen) throws Exception {
        main.processItemClick(item, "TEST");
        assertTrue(screen.getSimpleName(), TestApp.until(main, () -> screen.isInstance(main.getCurrentFragment())));
        BaseFragment shown = main.getCurrentFragment();
        main.onBackPressed();
        TestApp.idle();
        return shown;
    }

    private static void assertClickOpensAndIsLogged(MainActivity main, View ad, String link, final String zone)
            throws Exception {
        startedActivities(main);
        ad.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
        assertTrue(zone + " click logged", TestApp.waitFor(() -> {
            for (JsonObject log : ContentServer.startForApp().store().adLogs()) {
                if (zone.equals(log.get("id").getAsString()) && "1".equals(log.get("position").getAsString())) {
                    return true;
                }
            }
            return false;
        }));
    }

    private static NewsModel opened(BaseFragment screen, String key) {
        return (NewsModel) screen.getArguments().getSerializable(key);
    }

    /** Empties the record of started activities (the start's permission request, for one). */
    private static void startedActivities(MainActivity main) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop
        }
    }

    private static boolean scrolledTo(RecyclerView list, String text) {
        if (TestApp.shownTexts(list, false).contains(text)) {
            return true;
        }
        if (!list.canScrollVertically(1)) {
            list.scrollToPosition(0);
        }
        list.scrollBy(0, 300);
        return false;
    }

    /** Scrolls the shown list with that adapter, dy at a time, until its ad banner shows. */
    private static View banner(MainActivity main, String what, Class<?> adapter, int dy) throws Exception {
        final View[] banner = {null};
        assertTrue(what, TestApp.until(main, () -> {
            RecyclerView list = list(main.getWindow().getDecorView(), adapter);
            if (list != null) {
                list.scrollBy(0, dy);
                banner[0] = find(list, R.id.imgAdvertise);
            }
            return banner[0] != null;
        }));
        return banner[0];
    }

    /** The shown list with that adapter holding the most items. */
    private static RecyclerView list(View view, Class<?> adapter) {
        RecyclerView best = null;
        if (view instanceof RecyclerView && view.isShown() && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            best = (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null && (best == null
                        || found.getAdapter().getItemCount() > best.getAdapter().getItemCount())) {
                    best = found;
                }
            }
        }
        return best;
    }

    private static View find(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasAdView(View view) {
        if (view instanceof com.google.android.gms.ads.AdView || view instanceof com.facebook.ads.AdView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasAdView(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<String> selectedTabs(View view) {
        List<String> tabs = new java.util.ArrayList<>();
        if (view instanceof com.google.android.material.tabs.TabLayout) {
            com.google.android.material.tabs.TabLayout layout = (com.google.android.material.tabs.TabLayout) view;
            if (layout.getSelectedTabPosition() >= 0) {
                tabs.add(String.valueOf(layout.getTabAt(layout.getSelectedTabPosition()).getText()));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs.addAll(selectedTabs(((ViewGroup) view).getChildAt(i)));
            }
        }
        return tabs;
    }
}
