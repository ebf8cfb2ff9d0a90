/*
 * Runs the launch screen. It fills the application's category lists and font size, then uses the
 * stored last-launch time to decide whether settings come from the network or from cache. It
 * registers the device for push when needed, then routes to the tab picker or the main screen and
 * closes itself. The presenter is injected and attached in onCreate before setUp runs. With
 * SplashPresenter, routing happens inside setUp itself, so the splash usually finishes before
 * network replies for settings or registration come back through the view callbacks.
 */
package com.sellania.tinnganradio.mvp.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sellania.kelib.utils.AppLogger;
import com.sellania.kelib.utils.DateTimeUtils;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.activity.BaseActivity;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sellania.tinnganradio.data.api.response.SettingResponse;
import com.sellania.tinnganradio.gcm.RegistrationIntentService;
import com.sellania.tinnganradio.model.SettingModel;
import com.sellania.tinnganradio.mvp.ManageNews.activity.SelectTabsActivity;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.splash.presenter.ISplashPresenter;
import com.sellania.tinnganradio.mvp.splash.view.ISplashView;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements ISplashView {

    /**
     * Last settings passed to bindSettingData; stays null until a response with data arrives.
     */
    SettingModel settingModel;
    boolean isNewDay = false;

    @Inject
    ISplashPresenter<ISplashView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("SplashActivity", "oncreate " + savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection must come before onAttach and setUp, which both use mPresenter.
        getActivityComponent().inject(this);

        mPresenter.onAttach(this);
        setUp();
        Log.d("fire token", ": " + pref.getString("registration_id_new", ""));
    }


    @Override
    protected void setUp() {
        // A failure building any category list is only logged, so the font size, cache and routing
        // steps still run.
        try {
            ((MvpApp) getApplication()).setNewsCategoryList(Utilities.getListCategoryNews(this));
            ((MvpApp) getApplication()).setRadioCategoryList(Utilities.getListCategoryRadio(this));
            ((MvpApp) getApplication()).setVideoCategoryList(Utilities.getListCategoryVideo(this));
            // cache for log
            MvpApp.getInstance().timeStart = System.currentTimeMillis();
        } catch (Exception e) {
            AppLogger.e(e.getMessage());
        }

        //init font size
        int type = mPresenter.loadFontSize();
        ((MvpApp) getApplication()).setFontSize(type);

        // The stored time is written by startApp when the previous launch routed onward, so this
        // compares the last launch with now.
        loadTimeCache(mPresenter.loadTimeCache());
        checkNewVersion();
        loadSettingCateData();
    }

    public void loadSettingCateData() {
        mPresenter.loadSettingCategory();
    }

    /**
     * Registers when the stored APP_VERSION_CODE differs from 5245; a missing key reads as 5245
     * and triggers nothing.
     */
    private void checkNewVersion() {
        int versionCode;
        versionCode = pref.getInt("APP_VERSION_CODE", 5245);

        if (versionCode != 5245) {
            registerDevice();
        }
    }

    /**
     * Without a saved push token it starts RegistrationIntentService to get one. With a token it
     * sends the token and stored msisdn through the presenter, whose reply returns in
     * bindRegDevice.
     */
    private void registerDevice() {
        String regId = pref.getString("registration_id_new", "");
        String msisdn = pref.getString("KEY_MSISDN", "");
        if (TextUtils.isEmpty(regId)) {
            getPushId(true);
        } else {
            mPresenter.regDevice(regId, msisdn);
        }
    }

    /**
     * Returns true when a registration was attempted. On a new day settings are fetched fresh and
     * registration runs. On the same day the cached settings are bound at once, and registration
     * runs only if PROPERTY_SEND_SERVER is still false.
     */
    public boolean loadTimeCache(long lastTime) {
        if (DateTimeUtils.checkDateTime(lastTime, System.currentTimeMillis())) {
            // New day
            isNewDay = true;
            mPresenter.loadSetting();
            registerDevice();
            return true;
        } else {
            isNewDay = false;
            mPresenter.loadSettingCache();

            boolean isSent = pref.getBoolean("PROPERTY_SEND_SERVER", false);
            if (!isSent) {
                // not send reg device
                registerDevice();
                return true;
            } else {
                return false;
            }
        }
    }

    public void getPushId(boolean logMovie) {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        intent.putExtra("EXTRA_LOG_MOVIE", logMovie);
        startService(intent);
    }

    /**
     * A code of 1 marks the registration as sent, so same-day launches skip it. Any other code or
     * a missing response leaves the flag false, so a later launch retries. Only a response with
     * data refreshes REGIS_DEVICE_LASTTIME.
     */
    @Override
    public void bindRegDevice(NormalResponse normalResponse) {
        if (normalResponse != null && normalResponse.getData() != null) {
            if (normalResponse.getData().getCode() == 1) {
                // Success
                pref.putLong("REGIS_DEVICE_LASTTIME", System.currentTimeMillis());
                pref.putBoolean("PROPERTY_SEND_SERVER", true);
            } else {
                pref.putLong("REGIS_DEVICE_LASTTIME", System.currentTimeMillis());
                pref.putBoolean("PROPERTY_SEND_SERVER", false);
            }
        } else {
            // Failed
            pref.putBoolean("PROPERTY_SEND_SERVER", false);
        }
    }

    /**
     * An empty string means no saved category order exists, so the first-entry flags are set and
     * the user picks tabs first; any other value opens the main screen.
     */
    @Override
    public void binSettingCategory(String category) {
        if (category == null || category.isEmpty()) {

            AppStateProvider.getInstance().setFirstEntryVideo(true);
            AppStateProvider.getInstance().setFirstEntryRadio(true);
            startApp(true);
        } else {
            startApp(false);
        }
    }

    /**
     * A null response or null data is ignored, keeping whatever settings were bound before.
     */
    @Override
    public void bindSettingData(SettingResponse settingResponse) {
        if (settingResponse != null && settingResponse.getData() != null) {
            settingModel = settingResponse.getData();
            ((MvpApp) getApplication()).setSettingModel(settingModel);
        }
    }

    @Override
    public void bindSettingDataCache(SettingResponse settingResponse) {
        bindSettingData(settingResponse);
    }

    /**
     * The time saved here is what the next launch's loadTimeCache compares against; finish()
     * removes the splash from the back stack.
     */
    private void startApp(boolean isSelectCategory) {
        mPresenter.updateTimeCache(System.currentTimeMillis());
        Intent intent;
        if (isSelectCategory) {
            intent = new Intent(SplashActivity.this, SelectTabsActivity.class);
            intent.putExtra("TYPE", 1);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
