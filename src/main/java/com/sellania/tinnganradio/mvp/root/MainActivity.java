/*
 * Hosts every screen of the app in one activity. showFragment turns an integer type into a new
 * fragment and adds it on top of the others in fragment_container, while the music player lives in
 * its own frame and the video player comes from the parent activity. Back presses go from the top
 * of the fragment list down through goPrevTab, and a second press within two seconds on the home
 * screen exits. View and app-link intents and notification extras pass through processClickNotify
 * to processItemClick, which opens a video, radio item, home tab, event, web page or news detail.
 * Presenter results come back through the bind* and save*Success callbacks, and EventBus delivers
 * events only between onStart and onStop.
 */
package com.sellania.tinnganradio.mvp.root;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.AppLinks;

import butterknife.BindView;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.thefinestartist.finestwebview.FinestWebView;
import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.kelib.utils.NetworkUtils;
import com.sellania.kelib.utils.ToastUtils;
import com.sellania.tinnganradio.AppObservable;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.broadcast.NetworkChangeReceiver;
import com.sellania.tinnganradio.data.api.response.NewsContentResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sellania.tinnganradio.data.api.response.UserIdentifyResponse;
import com.sellania.tinnganradio.event.LocationEvent;
import com.sellania.tinnganradio.event.NetworkEvent;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.event.PointEvent;
import com.sellania.tinnganradio.event.RegDeviceEvent;
import com.sellania.tinnganradio.fcm.ads.AdsManager;
import com.sellania.tinnganradio.fcm.ads.AdsUtils;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.BottomSheetModel;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.EventModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.FinestWebViewFragment;
import com.sellania.tinnganradio.mvp.ManageNews.fragment.SelectTabsFragment;
import com.sellania.tinnganradio.mvp.ModuleDiscover.fragment.DiscoverDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleDiscover.fragment.DiscoverFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.About.AboutFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments.ManageCategoriesFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.MainContent.ContentDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.fragment.NotiDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.fragment.OfflineDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.UserFeedbackFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.fragment.CategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment.EventDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.fragment.EventFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.CategoryRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.fragment.StoryDetailRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleSearch.fragment.SearchFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.fragment.SourceTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.fragment.SettingTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.CategoryVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.media.music.fragment.MusicPlayerFragment;
import com.sellania.tinnganradio.mvp.media.video.activity.VideoPlayerActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.provider.LocationProvider;
import com.sellania.tinnganradio.utils.SharedPref;
import com.sellania.tinnganradio.utils.Utilities;
import com.sellania.tinnganradio.utils.ViewUtilities;
import com.sellania.tinnganradio.widget.BottomSheet.BottomSheetAdapter;
import com.sellania.tinnganradio.widget.BottomSheet.BottomSheetData;
import com.sellania.tinnganradio.widget.Dialog.DialogInviteInstallApp;
import com.sellania.tinnganradio.widget.Dialog.DialogPoint;
import com.sellania.tinnganradio.widget.Dialog.DialogPointInfo;
import com.sellania.tinnganradio.widget.Dialog.DialogPointSuccess;

import java.io.Serializable;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inherits the video player screen and the currentFragment, pref and TAG members used throughout.
 * The interfaces route network changes, bottom-sheet item clicks and presenter results back into
 * this activity.
 */
public class MainActivity extends VideoPlayerActivity implements
        NetworkChangeReceiver.NetworkStateListener, AbsInterface.OnClickBottomSheet, IMainView {

    /**
     * Frame holding playerFragment. Its visibility is toggled by showMusicPlayer and
     * hideMusicPlayer, and its bottom margin is set by setMarginMusicPlayer depending on whether
     * the bottom bar is shown.
     */
    @BindView(R.id.layout_music_player)
    public FrameLayout layout_music_player;

    /**
     * Every screen opened by showFragment is added here, not swapped in, so screens pile up until
     * goPrevTab or clearBaseFragmentStack removes them.
     */
    @BindView(R.id.fragment_container)
    public FrameLayout fragment_container;

    /**
     * Injected in onCreate before onAttach and before any presenter call; detached in onDestroy.
     * Null checks elsewhere guard calls that might run before injection.
     */
    @Inject
    IMainPresenter<IMainView> mPresenter;

    /**
     * Created once in setupMusicPlayer during setUp. Callers null-check it because several
     * callbacks can in principle run before setUp.
     */
    protected MusicPlayerFragment playerFragment;

    /**
     * The single open "more" sheet. showPopupMore dismisses the previous one before building a new
     * one, so at most one is showing.
     */
    BottomSheetDialog mBottomSheet;

    /**
     * Built in onCreate with this activity as listener; unregistered and set to null in onDestroy
     * so it is unregistered once.
     */
    NetworkChangeReceiver mNetWorkReceiver = null;

    /**
     * News detail fragments opened through showFragment(2), newest on top. onNetworkStateChange
     * reloads only the top one, goPrevTab removes single entries as they close, and
     * clearBaseFragmentStack removes them all at once.
     */
    Stack<MainNewsDetailFragment> mNewsDetailFragmentStack = new Stack<>();

    /**
     * Double-back-to-exit flag: set by the first back press that reaches the home screen and
     * cleared by a 2 second timer in exitApp.
     */
    private boolean isTouchTwoTimes = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the activity is not the task root and was started from the launcher with
        // ACTION_MAIN, the existing task is already showing the app, so this copy finishes before
        // building any UI.
        if (!isTaskRoot()) {
            Log.i(TAG, " onCreate isTaskRoot: false");
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    action != null && action.equals(Intent.ACTION_MAIN)) {
                Log.d(TAG, "Main Activity is not the root.  " +
                        "Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        } else {
            Log.d(TAG, " onCreate isTaskRoot: true");
        }
        // Called before the layout is inflated and before super.onCreate.
        changeNightMode();
        // The content view is set ahead of super.onCreate. Keep this order, because setUp and
        // checkNetwork later use views from this layout, such as layout_music_player and
        // android.R.id.content.
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        // Injection must come before onAttach and before checkUserIdentify and setUp, which call
        // into mPresenter.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // Connectivity changes arrive later in onNetworkStateChange and
        // onUserIdentifyAfterConnectionChange.
        mNetWorkReceiver = new NetworkChangeReceiver(this);
        checkSupportWebView();
        checkUserIdentify();
        // Adds the music player and then the home screen; see setUp.
        setUp();
        // One-time check at start. It runs after setUp so the offline snackbar's action can open a
        // screen over the home screen.
        checkNetwork();
        Utilities.showDebugDBAddressLogToast(MainActivity.this);
        // Either restores a saved province name or starts the location permission flow.
        checkProvinceInfo();
        Utilities.checkFirebaseRemoteConfig();
        // Runs after checkFirebaseRemoteConfig; ad ids are read from whatever remote config values
        // are available at this point.
        initAds();
    }

    /**
     * Reads nine ad unit ids from Firebase Remote Config. Only when AdsUtils.checkShowAds allows
     * it, it initialises the ads SDK with the app id and then registers each unit as a
     * medium-rectangle banner. Any exception stops the rest of the registrations and is swallowed,
     * so ad setup cannot interrupt onCreate.
     */
    private void initAds() {
        try {
            String adsAppId = FirebaseRemoteConfig.getInstance().getString("AD_APP_ID");
            String adsBannerInterstital = FirebaseRemoteConfig.getInstance().getString("AD_NEWS");
            String ad_home_1 = FirebaseRemoteConfig.getInstance().getString("AD_HOME_1");
            String ad_home_2 = FirebaseRemoteConfig.getInstance().getString("AD_HOME_2");
            String ad_home_3 = FirebaseRemoteConfig.getInstance().getString("AD_HOME_3");
            String ad_cate_1 = FirebaseRemoteConfig.getInstance().getString("AD_CATE_1");
            String ad_cate_2 = FirebaseRemoteConfig.getInstance().getString("AD_CATE_2");
            String ad_article_1 = FirebaseRemoteConfig.getInstance().getString("AD_ARTICLE_1");
            String ad_article_2 = FirebaseRemoteConfig.getInstance().getString("AD_ARTICLE_2");

            if (AdsUtils.checkShowAds()) {
                // The SDK is initialised with the app id before any banner unit is registered.
                AdsManager.getInstance().initAds(MainActivity.this, adsAppId);
                AdsManager.getInstance().initAdsBannerMedium(adsBannerInterstital, AdSize.MEDIUM_RECTANGLE);

                AdsManager.getInstance().initAdsBannerMedium(ad_home_1, AdSize.MEDIUM_RECTANGLE);
                AdsManager.getInstance().initAdsBannerMedium(ad_home_2, AdSize.MEDIUM_RECTANGLE);
                AdsManager.getInstance().initAdsBannerMedium(ad_home_3, AdSize.MEDIUM_RECTANGLE);

                AdsManager.getInstance().initAdsBannerMedium(ad_cate_1, AdSize.MEDIUM_RECTANGLE);
                AdsManager.getInstance().initAdsBannerMedium(ad_cate_2, AdSize.MEDIUM_RECTANGLE);

                AdsManager.getInstance().initAdsBannerMedium(ad_article_1, AdSize.MEDIUM_RECTANGLE);
                AdsManager.getInstance().initAdsBannerMedium(ad_article_2, AdSize.MEDIUM_RECTANGLE);
            }

        } catch (Exception ex) {
            // Do nothing
        }
    }

    /**
     * Set each time registerPoint runs. The anonymous dialogs and showPopupSuccess read it later,
     * at click time, so without an earlier registerPoint they see the default false.
     */
    boolean isInstallMocha;

    /**
     * Opens the points registration dialog prefilled with the stored msisdn. On submit it sends
     * the normalised phone number, device id and UIID, plus a flag of 1 or 0 that depends on
     * whether a specific package is installed. The answer arrives in bindRegisterPoint.
     */
    public void registerPoint() {
        String msisdn = pref.getString("KEY_MSISDN", "");
        // Checked once when the dialog opens. The result is kept in a field because the anonymous
        // dialog subclasses below need it later.
        isInstallMocha = Utilities.isPackageInstalled(this, "com.viettel.mocha.app");
        DialogPoint point = new DialogPoint(this) {
            @Override
            public void onSubmit() {
                if (isInstallMocha) {
                    // The trailing argument is 1 when the package is installed and 0 otherwise;
                    // the two calls differ only in this value.
                    mPresenter.registerPoint(Utilities.fixPhoneNumbTo0(edContent.getText().toString())
                            , Utilities.getDeviceID(MainActivity.this, true)
                            , Utilities.getUIID(MainActivity.this), 1);
                } else {
                    mPresenter.registerPoint(Utilities.fixPhoneNumbTo0(edContent.getText().toString())
                            , Utilities.getDeviceID(MainActivity.this, true)
                            , Utilities.getUIID(MainActivity.this), 0);
                }

            }

            @Override
            public void onCancel() {
                if (isInstallMocha) {
                    showPopupDismiss(true);
                } else {
                    showPopupDismiss(false);
                }
            }

            @Override
            public String getSapo() {
                if (isInstallMocha) {
                    if (TextUtils.isEmpty(msisdn)) {
                        return getString(R.string.point_content);
                    }
                    return getString(R.string.point_content1);
                } else {
                    if (TextUtils.isEmpty(msisdn)) {
                        return getString(R.string.point_content_no_login);
                    }
                    return getString(R.string.point_content_no_login1);
                }

            }
        };
        // Prefills the input with the stored number after normalisation; for an empty stored value
        // the input starts from whatever fixPhoneNumbTo0 returns.
        point.setContent(Utilities.fixPhoneNumbTo0(msisdn));
        point.show();
    }


    // Kiem tra Dia phuong cua nguoi dung
    public void checkProvinceInfo() {

        // A PROVINCE_ID of -1 is the "not set" default. With a saved province, only its name is
        // pushed to AppStateProvider. Otherwise LocationProvider gets this activity as its context
        // and checks the permission. A granted request with code 1001 is handled in
        // onRequestPermissionsResult.
        if (pref != null && pref.getInt("PROVINCE_ID", -1) != -1) {
            AppStateProvider.
                    getInstance().
                    setCurrentAreaNameVi(pref.getString("PROVINCE_NAME", ""));
        } else {
            LocationProvider.getInstance().setContext(MainActivity.this);
            LocationProvider.getInstance().checkLocationPermission();
        }
    }


    /**
     * Shows the server's success message. Submit offers the install prompt only when
     * isInstallMocha is false, and the rules button opens a fixed article.
     */
    private void showPopupSuccess(String content) {
        DialogPointSuccess dialogPointSuccess = new DialogPointSuccess(this) {
            @Override
            public void onSubmit() {
                if (!isInstallMocha) {
                    showPopupInstallMocha();
                }

            }

            @Override
            public void onThele() {
                String thele = "http://news.example/the-le-chuong-trinh-tang-diem-tich-luy-home-313-0-1375546.html";
                // The rules URL is turned into a model. Type 1 opens inside the app through
                // processItemClick; any other type opens in a FinestWebView with JavaScript on.
                NewsModel newsModel = Utilities.getModelByRegexV2(thele, getContext());
                if (newsModel.getType() == 1) {
                    processItemClick(newsModel, "THE LE CLICK");
                } else {
                    new FinestWebView.Builder(MainActivity.this).titleDefault("NetNews").showSwipeRefreshLayout(false).webViewJavaScriptEnabled(true).show(thele);
                }
            }

            @Override
            public String getContent() {
                return content;
            }
        };
        dialogPointSuccess.show();
    }

    /**
     * The parameter shadows the field of the same name, so the caller's value picks the text.
     */
    private void showPopupDismiss(boolean isInstallMocha) {
        DialogPointInfo dialogPointInfo = new DialogPointInfo(this) {
            @Override
            public String getContent() {
                if (isInstallMocha) {
                    return getString(R.string.point_content_confirm);
                }
                return getString(R.string.point_content_confirm_no_login);
            }
        };
        dialogPointInfo.show();
    }

    /**
     * Invites the user to install the package via goToLinkMocha; cancelling does nothing.
     */
    private void showPopupInstallMocha() {
        DialogInviteInstallApp dialogInviteInstallApp = new DialogInviteInstallApp(this) {
            @Override
            public void onSubmit() {
                Utilities.goToLinkMocha(MainActivity.this);
            }

            @Override
            public String getContent() {
                return getString(R.string.point_invite_mocha);
            }

            @Override
            public void onCancel() {
                //do nothing
            }
        };
        dialogInviteInstallApp.show();
    }

    private void checkNetwork() {
        // Only shows the offline snackbar once at startup. Later changes come through
        // mNetWorkReceiver.
        if (!com.sellania.kelib.utils.NetworkUtils.isConnected(this)) {
            showOffline();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and also from onNewIntent. Repeats are avoided because
        // processClickNotify clears the notify flag and the action once it has handled an intent.
        processClickNotify();
    }

    /**
     * Order matters: the base setup first, then the music player frame, then the video player, and
     * last the home screen (type 1), which becomes the bottom entry of the fragment_container
     * pile.
     */
    @Override
    protected void setUp() {
        super.setUp();
        setupMusicPlayer();
        setupVideoPlayer();
        showFragment(1, null);
    }

    private void setupMusicPlayer() {
        playerFragment = new MusicPlayerFragment();
        // Goes into its own frame with replace, so it never joins the screens in
        // fragment_container. It is still listed in getFragments, which goPrevTab walks.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_music_player, playerFragment).commitAllowingStateLoss();
    }

    /**
     * Maps types 1 to 20 to a fresh fragment stored in currentFragment. Type 1, the home screen,
     * gets bottom-bar margins (setMarginMedia false); all others get margins without the bar. An
     * unknown type leaves currentFragment as it was. For example, showFragment(99, null) finds
     * that fragment already in the manager, adds nothing and only hides the queue list.
     */
    public void showFragment(int fragmentType, Bundle bundle) {
        switch (fragmentType) {
            case 1:
                currentFragment = MainFragment.newInstance();
                setMarginMedia(false);
                break;
            case 2:
                currentFragment = MainNewsDetailFragment.newInstance();
                // Only news detail screens are tracked in mNewsDetailFragmentStack, which is what
                // onBackToMainNetNews and onNetworkStateChange rely on.
                addReadNewsToStack((MainNewsDetailFragment) currentFragment);
                setMarginMedia(true);
                break;
            case 3:
                currentFragment = MoreVideoFragment.newInstance(bundle);
                setMarginMedia(true);
                break;
            case 4:
                currentFragment = FinestWebViewFragment.newInstance(bundle);
                setMarginMedia(true);
                break;
            case 5:
                currentFragment = SourceTopNowFragment.newInstance(bundle);
                setMarginMedia(true);
                break;
            case 6:
                currentFragment = ManageCategoriesFragment.newInstance();
                setMarginMedia(true);
                break;
            case 7:
                currentFragment = ContentDataFragment.newInstance();
                setMarginMedia(true);
                break;
            case 8:
                currentFragment = OfflineDataFragment.newInstance();
                setMarginMedia(true);
                break;
            case 9:
                currentFragment = EventFragment.newInstance();
                setMarginMedia(true);
                break;
            case 10:
                currentFragment = EventDetailFragment.newInstance();
                setMarginMedia(true);
                break;
            case 11:
                currentFragment = CategoryNewsFragment.newInstance(bundle);
                setMarginMedia(true);
                break;
            case 12:
                currentFragment = SettingTopNowFragment.newInstance();
                setMarginMedia(true);
                break;
            case 13:
                currentFragment = SearchFragment.newInstance();
                setMarginMedia(true);
                break;
            case 14:
                currentFragment = StoryDetailRadioFragment.newInstance(bundle);
                setMarginMedia(true);
                break;
            case 15:
                currentFragment = SelectTabsFragment.newInstance(bundle);
                setMarginMedia(true);
                break;
            case 16:
                currentFragment = AboutFragment.newInstance();
                setMarginMedia(true);
                break;
            case 17:
                currentFragment = UserFeedbackFragment.newInstance();
                setMarginMedia(true);
                break;

            case 18:
                currentFragment = NotiDataFragment.newInstance();
                setMarginMedia(true);
                break;
            case 19:
                currentFragment = CategoryVideoFragment.newInstance(bundle);
                setMarginMedia(true);
                break;

            case 20:
                currentFragment = CategoryRadioFragment.newInstance(bundle);
                setMarginMedia(true);
                break;
        }

        if (currentFragment != null) {
            // Skips re-adding a fragment that is already present, which is the case when the type
            // was not matched above.
            if (!getSupportFragmentManager().getFragments().contains(currentFragment)) {
                try {
                    if (!currentFragment.isAdded()) {
                        // When the factory left no arguments, the bundle becomes them. Otherwise
                        // the bundle's keys are merged into the existing arguments, so keys in the
                        // passed bundle win.
                        if (currentFragment.getArguments() == null) {
                            currentFragment.setArguments(bundle);
                            Log.e("DebugLog", "add");
                        } else {
                            currentFragment.getArguments().putAll(bundle);
                            Log.e("DebugLog", "no add");
                        }
                        // Added on top rather than replaced, and tagged with the fragment's TAG so
                        // onFragmentDetached can find it. It is kept off the back stack because
                        // back navigation is done by hand in goPrevTab.
                        getSupportFragmentManager().beginTransaction().disallowAddToBackStack()
                                .setCustomAnimations(
                                        R.anim.slide_left, R.anim.slide_right)
                                .add(R.id.fragment_container, currentFragment, currentFragment.TAG)
                                .commitAllowingStateLoss();

                    }
                } catch (IllegalStateException e) {
                    // Commit and argument failures are only logged; the new fragment is then not
                    // shown, but currentFragment already points to it.
                    AppLogger.e(TAG, e);
                } catch (RuntimeException e) {
                    AppLogger.e(TAG, e);
                } catch (Exception e) {
                    AppLogger.e(TAG, e);
                }
            }

            // Any navigation collapses the player's queue list.
            if (playerFragment != null) {
                playerFragment.hideQueueList();
            }
        }
    }

    /**
     * Removes the fragment found under the tag with the slide animations. It uses plain commit,
     * unlike showFragment, so it is subject to the normal state-loss check.
     */
    @Override
    public void onFragmentDetached(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager
                    .beginTransaction()
                    .disallowAddToBackStack()
                    .setCustomAnimations(
                            R.anim.slide_left, R.anim.slide_right)
                    .remove(fragment)
                    .commit();
        }
    }

    /**
     * Checks in order: leave video full screen; otherwise close the queue list; otherwise leave
     * car mode and restore the player margin for the current screen; otherwise close the top
     * screen through goPrevTab. idCache is reset to 0 after every back press.
     */
    @Override
    public void onBackPressed() {
        if (!isFullScreen()) {
            if (playerFragment != null && playerFragment.checkShowHideQueueList()) {
                playerFragment.hideQueueList();
            } else if (playerFragment != null && playerFragment.checkShowHideCarMode()) {
                playerFragment.hideCarMode();
                if (currentFragment instanceof MainFragment) {
                    setMarginMusicPlayer(false);
                } else {
                    setMarginMusicPlayer(true);
                }
            } else {
                goPrevTab();
            }
        } else {
            gotoFullScreenExit();

        }

        if (ViewUtilities.idCache != 0) {
            ViewUtilities.idCache = 0;
        }
    }

    /**
     * Same as onBackPressed except for the last step. When news detail screens are open, all of
     * them are removed at once through clearBaseFragmentStack, not one at a time.
     */
    public void onBackToMainNetNews() {
        if (!isFullScreen()) {
            if (playerFragment != null && playerFragment.checkShowHideQueueList()) {
                playerFragment.hideQueueList();
            } else if (playerFragment != null && playerFragment.checkShowHideCarMode()) {
                playerFragment.hideCarMode();
                if (currentFragment instanceof MainFragment) {
                    setMarginMusicPlayer(false);
                } else {
                    setMarginMusicPlayer(true);
                }
            } else {
                if (!mNewsDetailFragmentStack.isEmpty()) {
                    clearBaseFragmentStack();
                } else {
                    goPrevTab();
                }

            }
        } else {
            gotoFullScreenExit();
        }

        if (ViewUtilities.idCache != 0) {
            ViewUtilities.idCache = 0;
        }
    }

    // Go to Prev tab or Exit app, Important!!!
    public void goPrevTab() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Walks the fragment list from the most recently added entry down. The music player
            // fragment is in this list too, near the bottom, because it was added before the home
            // screen.
            List<Fragment> fragments = fragmentManager.getFragments();
            int count = fragments.size();
            // Nothing is attached yet, so there is nothing to close.
            if (count <= 0) {
                return;
            }
            for (int i = count - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment == null) {
                    continue;
                }

                // The home screen on top means nothing above it can be closed, so back goes to the
                // double-press exit logic.
                if (fragment instanceof MainFragment) {
                    exitApp();
                    break;
                } else if (!(fragment instanceof DiscoverDetailFragment)) {
                    // Removing it from the detail stack here keeps mNewsDetailFragmentStack in
                    // step with the fragment manager.
                    mNewsDetailFragmentStack.remove(fragment);
                    onFragmentDetached(fragment.getTag());
                    if (i > 0) {
                        // Skip discover detail fragments, the first other one decides the margins
                        for (int j = i - 1; j >= 0; j--) {
                            try {
                                Fragment prevFragment = fragments.get(j);
                                // Example: with the list [player, MainFragment, news detail], i is
                                // 2 and the detail is removed. Then j is 1, MainFragment becomes
                                // currentFragment, setMarginMedia(false) runs and the loop stops.
                                // Only DiscoverDetailFragment entries make the loop go further
                                // down.
                                if (prevFragment instanceof BaseFragment) {

                                    if (prevFragment instanceof DiscoverDetailFragment) {
                                        continue;
                                    }
                                    currentFragment = (BaseFragment) prevFragment;
                                }

                                // When the entry below is not a BaseFragment, currentFragment
                                // keeps its old value and the margins follow that value.
                                if (currentFragment instanceof MainFragment) {
                                    setMarginMedia(false);
                                } else {
                                    setMarginMedia(true);
                                }
                            } catch (Exception ex) {
                                AppLogger.e(TAG, ex);
                            }
                            break;
                        }
                    }
                    // Exactly one ordinary screen is closed per back press.
                    break;
                } else {

                    // Discover detail entries are never removed here. Their owning
                    // DiscoverFragment hides its detail view, or, when none is showing, the walk
                    // moves on to the next lower entry.
                    DiscoverFragment mainFragment = ((DiscoverDetailFragment) fragment).getDiscoverFragment();
                    if (mainFragment != null && mainFragment.isShowDetail()) {
                        mainFragment.hideViewDetail();
                        break;
                    } else {
                        continue;
                    }
                }
            }
        } catch (Exception ex) {
            AppLogger.e(TAG, ex);
        }
    }

    public void showMusicPlayer() {
        // Visibility has to be set first, because setMarginMusicPlayer returns early while the
        // frame is not visible.
        layout_music_player.setVisibility(View.VISIBLE);
        if (currentFragment != null && currentFragment instanceof MainFragment) {
            if (currentFragment instanceof SearchFragment) {
                setMarginMusicPlayer(true);
            } else {
                setMarginMusicPlayer(false);
            }
        } else {
            setMarginMusicPlayer(true);
        }
    }

    public void hideMusicPlayer() {
        layout_music_player.setVisibility(View.GONE);
    }

    /**
     * Stops music before playing so only one medium plays, and marks media stage 2. It logs the
     * view with an id built as pid-id, so pid 135 and id 42 give "135-42", and sets the favourite
     * icon from a lookup of type 2.
     */
    public void doPlayVideo(NewsModel videoModel, boolean isStartFromShowView, String source) {
        stopMusic();
        playVideo(videoModel, isStartFromShowView);
        setStageShowMedia(2);
        showFavorite();
        showShare();
        String videoId = videoModel.getPid() + "-" + videoModel.getID();
        mPresenter.showLogVideo("APP", source, videoId);
        setFavoriteStage(mPresenter.checkFavoriteById(videoModel.getID(), 2));
    }

    public void stopMusic() {
        if (playerFragment != null) {
            playerFragment.stop();
        }
        hideMusicPlayer();
        // Media stage 0 after stopping and hiding the player.
        setStageShowMedia(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so the default key handling never
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The first call shows a toast and opens a 2 second window; the timer's interval equals its
     * length, so only onFinish matters. A second call inside the window saves the listened ids,
     * closes the notification, logs usage time in whole seconds, finishes the task's activities
     * and ends the process. For example, start 1,000,000 ms and end 1,090,500 ms log "90".
     */
    private void exitApp() {

        if (!isTouchTwoTimes) {
            ToastUtils.makeText(MainActivity.this, getString(R.string.back_exit));
            isTouchTwoTimes = true;
            new CountDownTimer(2000, 2000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    isTouchTwoTimes = false;
                }
            }.start();
        } else {
            if (playerFragment != null) {
                playerFragment.saveAlreadyListenIds();
                playerFragment.closeNotification();
            }
            MvpApp.getInstance().timeEnd = System.currentTimeMillis();
            Utilities.trackingEvent("TIME", "USE APP", ((MvpApp.getInstance().timeEnd - MvpApp.getInstance().timeStart) / 1000) + "", "");

            finishAffinity();
            System.runFinalizersOnExit(true);
            System.exit(0);

        }
    }

    /**
     * Saves the player state and closes its notification, detaches the presenter, releases
     * LocationProvider, unregisters the receiver and then ends the process after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        Log.d("MainActivity", "onDestroy");
        if (playerFragment != null) {
            playerFragment.closeNotification();
            playerFragment.saveAlreadyListenIds();
        }

        mPresenter.onDetach();
        LocationProvider.onDestroy();
        if (mNetWorkReceiver != null) {
            mNetWorkReceiver.unregister();
        }
        mNetWorkReceiver = null;
        super.onDestroy();
        System.exit(0);
    }

    /**
     * Does nothing when the frame is missing or not visible. The Animation writes the same final
     * bottom margin on every frame, ignoring interpolatedTime, over 500 ms: 0 when the bottom bar
     * is hidden, otherwise the bottom_bar_height dimension.
     */
    public void setMarginMusicPlayer(final boolean bottomBarHidden) {
        if (layout_music_player == null || layout_music_player.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_music_player.getLayoutParams();
                if (bottomBarHidden) {
                    params.bottomMargin = 0;
                } else {
                    params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);
                }
                layout_music_player.setLayoutParams(params);
            }
        };
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the finished animation from the frame.
                layout_music_player.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        a.setDuration(500);
        // Start animating the layout
        layout_music_player.startAnimation(a);
    }

    private void dismissBottomSheetFirst() {
        if (mBottomSheet != null)
            mBottomSheet.dismiss();
    }

    public void showPopupMore(List<BottomSheetModel> bottomSheetItems, NewsModel model1) {
        // Dismisses any open sheet before validating input, so even an invalid call closes the
        // previous sheet.
        dismissBottomSheetFirst();
        if (model1 == null || bottomSheetItems == null || bottomSheetItems.isEmpty()) {
            return;
        }
        // Builds the sheet with the model's title, category and image in the header. Items use a
        // BottomSheetAdapter with this activity as click listener, so taps come back in
        // onClickSheet.
        mBottomSheet = new BottomSheetDialog(MainActivity.this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet, null);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView mTvCategory = (TextView) view.findViewById(R.id.tvSinger);
        ImageView mImage = (ImageView) view.findViewById(R.id.image);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        ImageView btnFacebook = (ImageView) view.findViewById(R.id.btnFacebook);
        btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the "?alias=app" marker before sharing; String.replace removes every
                // occurrence, so "x.html?alias=app" becomes "x.html".
                String link = Utilities.formatLink(model1.getUrl());
                if (link.contains("?alias=app")) {
                    link = link.replace("?alias=app", "");
                }
                Utilities.shareFB(MainActivity.this, link);
                Utilities.trackingEvent("V3_MORE_CLICK", "SHARE FACEBOOK", model1.getTitle(), "");

            }
        });

        mTvTitle.setText(model1.getTitle());
        mTvCategory.setText(model1.getCategory());
        ImageLoader.setImage(MainActivity.this, model1.getImage(), mImage);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        BottomSheetAdapter adapter = new BottomSheetAdapter(MainActivity.this, bottomSheetItems, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mBottomSheet.setContentView(view);
        mBottomSheet.show();
    }

    public void showPopupMoreNews(NewsModel model) {
        // Each showPopupMore variant builds the item list for its context through BottomSheetData
        // and returns early on null or empty, before any existing sheet is dismissed.
        List<BottomSheetModel> bottomSheetItems = BottomSheetData.getPopupMoreNews(model);
        if (bottomSheetItems == null || bottomSheetItems.isEmpty()) {
            return;
        }
        showPopupMore(bottomSheetItems, model);
    }

    public void showPopupMoreRadio(NewsModel model) {
        List<BottomSheetModel> bottomSheetItems = BottomSheetData.getPopupMoreRadio(model);

        if (bottomSheetItems == null || bottomSheetItems.isEmpty()) {
            return;
        }
        showPopupMore(bottomSheetItems, model);


    }

    public void showPopupMoreVideo(NewsModel model) {

        List<BottomSheetModel> bottomSheetItems = BottomSheetData.getPopupMoreVideo(model);

        if (bottomSheetItems == null || bottomSheetItems.isEmpty()) {
            return;
        }
        showPopupMore(bottomSheetItems, model);


    }

    public void showPopupMoreQueue(NewsModel model) {
        List<BottomSheetModel> bottomSheetItems = BottomSheetData.getPopupMoreQueueList(model);
        if (bottomSheetItems == null || bottomSheetItems.isEmpty()) {
            return;
        }
        showPopupMore(bottomSheetItems, model);
    }

    @Override
    public void onClickSheet(BottomSheetModel item) {
        if (item == null) {
            return;
        }
        switch (item.getType()) {
            case 1:
                mPresenter.addBookmark(item.getNewsModel());
                Utilities.trackingEvent("V3_MORE_CLICK", "BOOKMARK " + item.getType(), item.getTitle(), "");
                break;
            case 2:
                mPresenter.addFavorite(item.getNewsModel());
                Utilities.trackingEvent("V3_MORE_CLICK", "FAVORITE " + item.getType(), item.getTitle(), "");
                break;
            case 3:
                // Share, copy, open and Facebook share all apply the same formatLink and
                // "?alias=app" removal to the model URL.
                String link = Utilities.formatLink(item.getNewsModel().getUrl());
                if (link.contains("?alias=app")) {
                    link = link.replace("?alias=app", "");
                }
                Utilities.share(MainActivity.this, link);
                Utilities.trackingEvent("V3_MORE_CLICK", "SHARE", item.getTitle(), "");
                break;
            case 4:
                String linkcopy = Utilities.formatLink(item.getNewsModel().getUrl());
                if (linkcopy.contains("?alias=app")) {
                    linkcopy = linkcopy.replace("?alias=app", "");
                }
                com.sellania.kelib.utils.TextUtils.copyToClipboard(MainActivity.this, linkcopy);
                ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.copied_to_clipboard));
                Utilities.trackingEvent("V3_MORE_CLICK", "COPY LINK", item.getTitle(), "");
                break;
            case 5:

                try {
                    String url = Utilities.formatLink(item.getNewsModel().getUrl());
                    if (url.contains("?alias=app")) {
                        url = url.replace("?alias=app", "");
                    }
                    // Opens the link in FinestWebView with JavaScript on; a failure is only
                    // logged.
                    new FinestWebView.Builder(MainActivity.this).titleDefault("NetNews").showSwipeRefreshLayout(false).webViewJavaScriptEnabled(true).show(url);
                } catch (Exception e) {
                    AppLogger.e(TAG, e);
                }


                break;
            case 6:
                // Queue changes and their tracking happen only when the player exists.
                if (playerFragment != null) {
                    playerFragment.addSongFromQueueList(item.getNewsModel());
                    Utilities.trackingEvent("V3_MORE_CLICK", "ADD QUEUE", item.getTitle(), "");
                }
                break;
            case 7:
                if (playerFragment != null) {
                    playerFragment.removeSongFromQueueList(item.getNewsModel());
                    Utilities.trackingEvent("V3_MORE_CLICK", "REMOVE QUEUE", item.getTitle(), "");
                }
                break;

            case 8:
                // Opens the news detail for the item, which also marks it read; see readNews.
                readNews(item.getNewsModel());
                Utilities.trackingEvent("V3_READ_NEWS", "MORE RADIO", item.getTitle(), "");
                break;
            case 9:
                mPresenter.addOffline(item.getNewsModel());
                Utilities.trackingEvent("V3_MORE_CLICK", "DOWNLOAD OFFLINE", item.getTitle(), "");
                break;
            case 11:
                String link1 = Utilities.formatLink(item.getNewsModel().getUrl());
                if (link1.contains("?alias=app")) {
                    link1 = link1.replace("?alias=app", "");
                }
                Utilities.shareFB(MainActivity.this, link1);
                Utilities.trackingEvent("V3_MORE_CLICK", "SHARE FACEBOOK", item.getTitle(), "");
                break;
            default:
                break;
        }
        dismissBottomSheetFirst();
    }

    @Override
    public void saveFavoriteSuccess(int status) {
        // Status -1, 1 and any other value pick three different messages: add_favorited,
        // add_favorite_success and add_favorite_fail.
        if (status == -1) {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.add_favorited));
        } else if (status == 1) {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.add_favorite_success));
        } else {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.add_favorite_fail));
        }
    }

    @Override
    public void saveHistorySuccess(int status) {

    }

    @Override
    public void saveBookmarkSuccess(int status) {
        // Same three-way status mapping as saveFavoriteSuccess, with the bookmark texts.
        if (status == -1) {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.saved));
        } else if (status == 1) {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.save_success));
        } else {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.save_fail));
        }
    }

    @Override
    public void saveOfflineSuccess(int status) {
        // Same three-way status mapping, with the offline-save texts.
        if (status == -1) {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.save_offlined));
        } else if (status == 1) {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.save_offline_success));
        } else {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.save_offline_fail));
        }
    }


    @Override
    public void doFavorite(View view, NewsModel newsItem) {
        mPresenter.addFavorite(newsItem);
    }

    @Override
    public void doHistory(NewsModel newsItem) {
        mPresenter.addHistory(newsItem);
    }

    public MusicPlayerFragment getPlayerFragment() {
        return playerFragment;
    }

    public void getTabByIndex(CategoryModel model) {
        // Only forwards when the home screen is current; with any other screen on top the request
        // is ignored.
        if (currentFragment != null && currentFragment instanceof MainFragment) {
            ((MainFragment) currentFragment).selectTabOrOpenTab(model);
        }
    }

    /**
     * Keeps the video and music players aligned with each other for the same bottom-bar state.
     */
    public void setMarginMedia(boolean bottomBarHidden) {
        try {
            setMarginVideoPlayer(bottomBarHidden);
            setMarginMusicPlayer(bottomBarHidden);
        } catch (Exception ex) {
            setMarginVideoPlayer(bottomBarHidden);
            setMarginMusicPlayer(bottomBarHidden);
            AppLogger.e(TAG, ex);
        }

    }

    @Override
    public void onClickVideoMini() {
        // Does nothing without a current video, or when that video belongs to a news detail page.
        // Otherwise it opens the video screen (type 3) with the current model under
        // KEY_NEWS_ITEM_SELECT.
        if (getCurrentVideoModel() != null) {
            if (getCurrentVideoModel().isPlayVideoOfNewsDetail())
                return;
            Bundle videoBundle = new Bundle();
            videoBundle.putSerializable("KEY_NEWS_ITEM_SELECT", getCurrentVideoModel());
            showFragment(3, videoBundle);
        }
    }

    // Show connection error network
    public void showOffline() {
        // Long snackbar on the root content view; its action opens the offline data screen (type
        // 8) and tracks the click.
        String button = "GO OFFLINE";
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), R.string.connection_error, Snackbar.LENGTH_LONG)
                .setAction(button, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFragment(8, null);
                        Utilities.trackingEvent("V3_MORE", "OFFLINE", "", "");
                    }
                });
        View sbView = snackbar.getView();
        snackbar.show();
    }

    /**
     * Sticky, so a RegDeviceEvent posted before onStart is delivered when this activity registers.
     * The done flag on the event makes it handled once even though the activity re-registers on
     * every onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegDeviceEvent event) {
        if (event.isDone()) {
            return;
        }
        event.setDone(true);

        // A registration request is sent only for a non-empty push id; the answer arrives in
        // bindRegDevice.
        if (!TextUtils.isEmpty(event.getPushId())) {
            mPresenter.reNewRegDevice(event.getPushId(), "");
        }
    }

    // RegisterDevice
    @Override
    public void bindRegDevice(NormalResponse response) {
        if (response != null && response.getData() != null) {
            if (response.getData().getCode() == 1) {
                SharedPref sharedPref = new SharedPref(this);
                sharedPref.putLong("REGIS_DEVICE_LASTTIME", System.currentTimeMillis());
                sharedPref.putBoolean("PROPERTY_SEND_SERVER", true);
            } else {
                SharedPref sharedPref = new SharedPref(this);
                sharedPref.putLong("REGIS_DEVICE_LASTTIME", System.currentTimeMillis());
                sharedPref.putBoolean("PROPERTY_SEND_SERVER", false);
            }
        } else {
            SharedPref sharedPref = new SharedPref(this);
            sharedPref.putLong("REGIS_DEVICE_LASTTIME", System.currentTimeMillis());
            sharedPref.putBoolean("PROPERTY_SEND_SERVER", false);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so subscribers here receive events only while the
        // activity is visible.
        EventBus.getDefault().register(this);
        Utilities.trackingEvent("V3_VISIT", "VISIT_APP", "", "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which processClickNotify reads when the
        // activity is reused.
        setIntent(intent);
        processClickNotify();
    }

    /**
     * Handles three inbound forms. A VIEW intent's URL is parsed into a model and stored as extras
     * with the notify flag. An inbound app link's target causes its extras to be removed and the
     * model to open. Otherwise a notify flag with a serialized NewsModel opens that item. After an
     * item opens, the flag is set false and the action emptied so later resumes do not open it
     * again. Any exception is logged.
     */
    private void processClickNotify() {
        try {
            Intent intent = getIntent();
            NewsModel newsModel = null;
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri url = intent.getData();
                String urlStr = url.toString();
                newsModel = Utilities.getModelByRegexV2(urlStr, this);
                Log.e("DebugLog", "url: " + newsModel.getID() + ": " + newsModel.getCid() + ": " + newsModel.getPid());
                // Marks the intent as a pending notify with the parsed model, so a later resume
                // can still open it if this call fails to.
                intent.putExtra("KEY_PROCESS_NOTIFY", true);
                intent.putExtra("KEY_MODEL_SCHEMA", newsModel);
            }
            Uri targetUrl =
                    AppLinks.getTargetUrlFromInboundIntent(getApplicationContext(), intent);
            if (targetUrl != null) {
                // Removes the app-link extras so the same intent is not treated as a link again.
                intent.removeExtra("al_applink_data");
                intent.removeExtra("extras");
                intent.removeExtra("target_url");
                Log.e("DebugLog", "LinkOtherApp ");

                // Clears the title for any pid other than 135, 151 and 0 before opening.
                if (newsModel.getPid() != 135 && newsModel.getPid() != 151 && newsModel.getPid() != 0) {
                    newsModel.setTitle("");
                }
                processItemClick(newsModel, "LinkOtherApp");
                intent.putExtra("KEY_PROCESS_NOTIFY", false);
                intent.setAction("");
            } else {
                boolean isPush = intent.getBooleanExtra("KEY_PROCESS_NOTIFY", false);
                Log.e("DebugLog", "isPush " + isPush);
                if (isPush) {

                    Serializable serializableExtra = intent.getSerializableExtra("KEY_MODEL_SCHEMA");
                    if (serializableExtra != null && (serializableExtra instanceof NewsModel)) {
                        // A model parsed from a VIEW URL in this same call takes priority over the
                        // serialized extra.
                        if (newsModel == null) {
                            newsModel = (NewsModel) serializableExtra;
                        }
                        Utilities.trackingEvent("V3_CLICK_NOTIFY_RECEIVE", "NOTIFICATION_CLICK", newsModel.getTitle(), "");

                        if (newsModel.getPid() != 135 && newsModel.getPid() != 151 && newsModel.getPid() != 0) {
                            newsModel.setTitle("");
                        }

                        processItemClick(newsModel, "NOTIFICATION_CLICK");


                        Log.i("Push processClickNotify", "model " + newsModel);
                        intent.putExtra("KEY_PROCESS_NOTIFY", false);
                        intent.setAction("");

                        // Mark the notification as read
                        if (pref != null) {
                            // Unread ids are kept as "a,b," text. Adding a leading comma lets each
                            // id match only as a whole entry. Example: stored "12,34," becomes
                            // ",12,34,"; removing ",34," leaves ",12,", and substring(1) stores
                            // "12,". NEW_NOTI_COUNT is then lowered by one, never below zero.
                            String ids = "," + pref.getString("UNREAD_NOTI_IDS", "");
                            String entry = "," + newsModel.getID() + ",";
                            if (ids.contains(entry)) {
                                ids = ids.replace(entry, ",").substring(1);
                                pref.putString("UNREAD_NOTI_IDS", ids);
                                int currentCount = pref.getInt("NEW_NOTI_COUNT", 0);
                                if (currentCount > 0) {
                                    pref.putInt("NEW_NOTI_COUNT", currentCount - 1);
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception ex) {
            AppLogger.e(TAG, ex);
        }

    }

    /**
     * Tests are checked in order: cid 444 first, then pid 135, pid 151, pid 41405, cid 194, pid 0,
     * and finally anything else as news. So a model with pid 135 and cid 444 opens the radio story
     * detail, not the video. A null model is ignored. The detail fetches and readNews run 300 ms
     * later on a Handler built on the calling thread.
     */
    public void processItemClick(final NewsModel model, String source) {

        if (model != null) {
            if (model.getCid() == 444) {
                showRadioStoryDetail(model);
            } else {
                if (model.getPid() == 135) {

                    // With no media URL but a real id, the detail is fetched and arrives in
                    // bindVideoDetail; otherwise the video screen opens with the model as it is.
                    if (TextUtils.isEmpty(model.getMediaUrl()) && model.getID() != 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.getVideoDetail(model.getID());
                            }
                        }, 300);
                    } else {
                        watchVideo(model);
                    }
                    if (!TextUtils.isEmpty(source))
                        Utilities.trackingEvent("V3_WATCH_VIDEO", source, model.getTitle(), "");
                } else if (model.getPid() == 151) {
                    // Same pattern for radio: a missing media URL with a nonzero id fetches the
                    // detail into bindRadioDetail, otherwise playback starts from the model.
                    if (TextUtils.isEmpty(model.getMediaUrl()) &&
                            model.getPid() != 0 && model.getID() != 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.getRadioDetail(model.getPid(), model.getCid(), model.getID());
                            }
                        }, 300);
                    } else {
                        listenRadio(model);
                    }
                    if (!TextUtils.isEmpty(source))
                        Utilities.trackingEvent("V3_LISTEN_RADIO", source, model.getTitle(), "");
                } else if (model.getPid() == 41405) {
                    // Builds a CategoryModel from the item's position, id and category name so the
                    // home screen can select or open that tab.
                    CategoryModel categoryModel = new CategoryModel();
                    categoryModel.setPosition(model.getPosition());
                    categoryModel.setId(model.getID());
                    categoryModel.setName(model.getCategory());
                    getTabByIndex(categoryModel);
                } else if (model.getCid() == 194) {
                    // Opens the event detail (type 10) with the item's id and title as the
                    // category.
                    Bundle event = new Bundle();
                    event.putInt("CATEGORY_ID", model.getID());
                    event.putString("CATEGORY_NAME", model.getTitle());
                    showFragment(10, event);
                    Utilities.trackingEvent("V3_SU_KIEN", source, model.getID() + "", "");
                } else if (model.getPid() == 0) {

                    try {
                        String url = Utilities.formatLink(model.getUrl());
                        Log.e("DebugLog", "url: " + url);

                        // Links matching the app's own landing address are dropped; every other
                        // URL opens in FinestWebView.
                        if (url.contains("http://news.example/app.aspx?ch=nn")) {
                            return;
                        } else {
                            new FinestWebView.Builder(MainActivity.this).titleDefault("NetNews").showSwipeRefreshLayout(false).webViewJavaScriptEnabled(true).show(url);
                        }
                    } catch (Exception ex) {
                        AppLogger.e(TAG, ex);
                    }


                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Opens the news detail (type 2) and marks the item read.
                            readNews(model);
                        }
                    }, 300);
                    if (!TextUtils.isEmpty(source))
                        Utilities.trackingEvent("V3_READ_NEWS", source, model.getTitle(), "");
                }
            }
        }
    }

    @Override
    public void bindVideoDetail(NewsResponse response) {
        // Only the first item of the response is played; a null or empty response shows
        // failed_load.
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            watchVideo(response.getData().get(0));
        } else {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.failed_load));
        }
    }

    @Override
    public void bindRadioDetail(NewsContentResponse response) {
        // Plays the fetched content through listenRadio; a null response or data shows
        // failed_load.
        if (response != null && response.getData() != null) {
            listenRadio(response.getData());
        } else {
            ToastUtils.makeText(MainActivity.this, getResources().getString(R.string.failed_load));
        }
    }

    @Override
    public void bindRegisterPoint(NormalResponse response) {
        if (response != null && response.getData() != null) {
            if (response.getData().getCode() == 1) {
                showPopupSuccess(response.getData().getMessage());
                pref.putBoolean("KEY_POINT_SUCCESS", true);
                EventBus.getDefault().post(new PointEvent(true, false));
            }
        }
    }

    @Override
    public void bindUserIdentify(UserIdentifyResponse response) {
        if (response != null && response.getData() != null) {
            if (response.getData().getVip() == 1) {
                AppStateProvider.getInstance().setUserVip(true);
            } else {
                AppStateProvider.getInstance().setUserVip(false);
            }

            if (!TextUtils.isEmpty(response.getData().getMsisdn())) {
                try {
                    AppStateProvider.getInstance().setMsisdn(response.getData().getMsisdn());
                    MvpApp.getInstance().getComponent().getDataManager().
                            getApiHeader().getProtectedApiHeader
                            ().setMsisdn(response.getData().getMsisdn());
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void loadUserIdentifyComplete(boolean isSuccess) {
        if (!isSuccess) {
            if (NetworkUtils.isConnectedWifi(MainActivity.this)) {
                AppStateProvider.getInstance().setUserVip(false);
            } else if (NetworkUtils.isConnectedMobile(MainActivity.this)) {
                AppStateProvider.getInstance().setUserVip(true);
            }
        }
    }

    public void listenRadio(NewsModel model) {
        // Playback is requested through EventBus and is not played directly here.
        EventBus.getDefault().post(new PlaySongEvent(model));
    }

    public void watchVideo(NewsModel model) {
        Bundle videoBundle = new Bundle();
        videoBundle.putSerializable("KEY_NEWS_ITEM_SELECT", model);
        showFragment(3, videoBundle);
    }

    /**
     * Goes through showFragment(2), which also pushes the new detail onto
     * mNewsDetailFragmentStack, and then records the id as read.
     */
    public void readNews(NewsModel model) {
        Bundle newsBundle = new Bundle();
        newsBundle.putSerializable("KEY_NEWS_ITEM_SELECT", model);
        showFragment(2, newsBundle);
        saveMarkRead(model.getID());
        Log.i("Push processClickNotify", "Vao doc " + model);
    }

    /**
     * Same event-detail screen as the cid 194 path in processItemClick, built from an EventModel.
     */
    public void loadEvent(EventModel model) {
        Bundle event = new Bundle();
        event.putInt("CATEGORY_ID", model.getCategoryID());
        event.putString("CATEGORY_NAME", model.getEventName());
        showFragment(10, event);
    }

    public void saveMarkRead(int newsId) {
        // Example: "" becomes "5,". Adding 15 checks whether ",5," contains ",15,", which it does
        // not, so the list becomes "5,15,". Adding 5 again finds ",5," and leaves the list
        // unchanged.
        String listIds = pref.getString("KEY_MARK_READ", "");
        // Ids are stored as "id1,id2,", so match whole entries only
        if (!("," + listIds).contains("," + newsId + ",")) {
            listIds = listIds + String.valueOf(newsId) + ",";
            pref.putString("KEY_MARK_READ", listIds);
        }
    }

    public void showRadioStoryDetail(NewsModel newsModel) {
        Bundle storyDetail = new Bundle();
        // The whole model is stored under the CATEGORY_ID key for the story detail screen.
        storyDetail.putSerializable("CATEGORY_ID", newsModel);
        showFragment(14, storyDetail);
    }


    /**
     * Removes every tracked news detail in one transaction, emptying the stack, and then picks the
     * new current screen. commit is asynchronous, so getFragments can still list the removed
     * details; the scan ignores them because it only matches search, home and notification
     * screens. If none of those is found, currentFragment keeps its old value.
     */
    private void clearBaseFragmentStack() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            while (!mNewsDetailFragmentStack.isEmpty()) {
                Fragment fragment1 = mNewsDetailFragmentStack.pop();
                if (fragment1 != null) {
                    transaction.disallowAddToBackStack()
                            .setCustomAnimations(
                                    R.anim.slide_left, R.anim.slide_right)
                            .remove(fragment1);
                }
            }
            transaction.commit();
            List<Fragment> fragments = fragmentManager.getFragments();
            int count = fragments.size();
            Fragment fragment;
            for (int i = count - 1; i >= 0; i--) {
                fragment = fragments.get(i);
                if (fragment instanceof SearchFragment) {
                    currentFragment = (BaseFragment) fragment;
                    setMarginMedia(true);
                    break;
                } else if (fragment instanceof MainFragment) {
                    currentFragment = (BaseFragment) fragment;
                    setMarginMedia(false);
                    break;
                } else if (fragment instanceof NotiDataFragment) {
                    currentFragment = (BaseFragment) fragment;
                    setMarginMedia(true);
                    break;
                }
            }
        } catch (Exception ex) {
            AppLogger.e(TAG, ex);
        }
    }

    private void addReadNewsToStack(MainNewsDetailFragment fragment) {
        // Called only from showFragment type 2.
        mNewsDetailFragmentStack.push(fragment);
    }

    public void initDetailDiscover(BaseFragment fragment) {
        // Places the discover detail into R.id.layout_detail with replace, apart from
        // fragment_container, so goPrevTab's removal loop never removes it as an ordinary screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_detail, fragment).commitAllowingStateLoss();
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Empty or null arrays are ignored completely; they are not passed to super either.
        if (permissions == null || permissions.length == 0) {
            Log.i(TAG, "onRequestPermissionsResult - permissions is null or size 0");
            return;
        }

        if (grantResults == null || grantResults.length == 0) {
            Log.i(TAG, "onRequestPermissionsResult - grantResults is null or size 0");
            return;
        }

        switch (requestCode) {
            case 1001:
                // For request 1001, only the first result is checked; when granted, the current
                // area is posted as a LocationEvent.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Update area to presentation
                    updateLocationAreaNews(LocationProvider.getInstance().getCurrentLocalArea());
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    // Update news on location changed
    public void updateLocationAreaNews(String localAreaStr) {
        // Subscribers to LocationEvent reload news for the area.
        EventBus.getDefault().post(new LocationEvent(true, localAreaStr));
    }

    @Override
    public void onNetworkStateChange(boolean isConnected) {
        Log.d(TAG, "Network connection: " + isConnected);

        // On reconnect it resumes video and radio, reloads only the topmost news detail and
        // notifies AppObservable with 1. On disconnect it only shows the disconnect notice.
        if (isConnected) {
            // Reload
            restartVideoAfterReconnected();
            restartRadioAfterReconnected();

            if (!mNewsDetailFragmentStack.isEmpty()) {
                MainNewsDetailFragment newsFragment = mNewsDetailFragmentStack.peek();
                if (newsFragment != null) {
                    newsFragment.loadDataAfterReconnect();
                }
            }

            AppObservable.getInstance().notifyObservers(Integer.valueOf(1));
        } else {
            Utilities.showNetworkDisconnect(this);
        }
    }

    @Override
    public void onUserIdentifyAfterConnectionChange(boolean isConnected) {
        // On mobile data the presenter re-checks the user's identity. On other connections the
        // user is marked non-VIP and a sticky NetworkEvent(true, true) is posted for later
        // subscribers. Nothing happens when disconnected.
        if (isConnected) {
            if (NetworkUtils.isConnectedMobile(MainActivity.this)) {
                if (mPresenter != null)
                    mPresenter.checkUserIdentify();
            } else {
                AppStateProvider.getInstance().setUserVip(false);
                EventBus.getDefault().postSticky(new NetworkEvent(true, true));
            }
        }
    }

    private void restartRadioAfterReconnected() {
        if (playerFragment != null)
            playerFragment.playAfterReconnected();
    }

    private void checkUserIdentify() {
        // Asks the presenter only when connected and not on Wi-Fi; the answer arrives in
        // bindUserIdentify and loadUserIdentifyComplete. All other cases set non-VIP right away.
        if (isNetworkConnected() && !NetworkUtils.isConnectedWifi(this)) {

            if (mPresenter != null)
                mPresenter.checkUserIdentify();
            else
                AppStateProvider.getInstance().setUserVip(false);
        } else {
            AppStateProvider.getInstance().setUserVip(false);
        }
    }

    private void checkSupportWebView() {
        // Stays false when the feature query throws, and the result is published to
        // AppStateProvider either way.
        boolean isSupport = false;
        try {
            isSupport = getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
        } catch (Exception ignored) {

        }
        AppStateProvider.getInstance().systemSupportWebView(isSupport);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Empties the bundle after the base class has written to it, so on recreation onCreate
        // receives an empty bundle and setUp builds the screens fresh.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.clear();
        }
    }


    /**
     * Attach needs no handling here; detach is handled in onFragmentDetached.
     */
    @Override
    public void onFragmentAttached() {

    }


}
