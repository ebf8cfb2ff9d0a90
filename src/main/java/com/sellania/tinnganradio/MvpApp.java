/*
 * Application entry point that builds the dependency graph and sets up networking, crash
 * reporting, fonts and analytics. It also holds app-wide state shared by screens. onCreate runs
 * this setup in a fixed order and ends by broadcasting the action that starts the scheduled job
 * loop. ExoPlayer data-source factories are built here using the user agent set in onCreate.
 * Category lists, font size, news count and night mode live in plain fields that are read and
 * replaced through getters and setters.
 */
package com.sellania.tinnganradio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.thefinestartist.Base;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.di.component.ApplicationComponent;
import com.sellania.tinnganradio.di.component.DaggerApplicationComponent;
import com.sellania.tinnganradio.di.module.ApplicationModule;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.SettingModel;
import com.sellania.tinnganradio.notification.AnalyticsTrackers;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;

import javax.inject.Inject;

public class MvpApp extends Application {

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MvpApp getInstance() {
        return sInstance;
    }

    private ApplicationComponent mApplicationComponent;
    private static MvpApp sInstance;
    @Inject
    CalligraphyConfig mCalligraphyConfig;

    @Inject
    DataManager mDataManager;
    protected String userAgent;

    private static Context mContext;

    private ArrayList<CategoryModel> newsCategoryList = new ArrayList<CategoryModel>();
    private ArrayList<CategoryModel> videoCategoryList = new ArrayList<CategoryModel>();
    private ArrayList<CategoryModel> radioCategoryList = new ArrayList<CategoryModel>();

    private int newsCount;
    private int fontSize = 0;


    private boolean isNightMode = false;


    private boolean flagMusicAlarm = false;

    private SettingModel settingModel;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // The static references are set first so code run during the rest of setup can already
        // reach the instance and context.
        sInstance = this;
        mContext     = getApplicationContext();
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Injection must come before the ViewPump setup below, which reads the injected
        // mCalligraphyConfig.
        mApplicationComponent.inject(this);
        AppLogger.init();
        // Failures in these two initialisers are swallowed, so startup continues without them.
        try {
            Base.initialize(this);
            AndroidNetworking.initialize(getApplicationContext());
        } catch (Exception e) {
        }
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(mCalligraphyConfig))
                .build());
        // initialize must come before getInstance; the get call requests the app-level tracker
        // once at startup.
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);

        // buildHttpDataSourceFactory reads this value, so HTTP factories need onCreate to have run
        // first.
        userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        initPushNotify();

    }

    /**
     * Sends the same action that JobSchedulerReceiver sets on its alarm, so delivery to that
     * receiver starts its self-rescheduling loop.
     */
    private void initPushNotify()
    {
        Intent intent=new Intent();
        intent.setAction("JobSchedulerReceiver");
        sendBroadcast(intent);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    public static Context getContext() {
        return mContext;
    }


    public long timeStart,timeEnd;

    /**
     * Wraps the HTTP factory in a DefaultDataSourceFactory, which also serves local and asset
     * URIs, with one bandwidth meter shared by both.
     */
    public DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
       return new DefaultDataSourceFactory(this, bandwidthMeter,
               buildHttpDataSourceFactory(bandwidthMeter));
    }
    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

    /**
     * Returns the held list itself, so a caller's changes are seen by every other reader; the
     * setter swaps the whole reference.
     */
    public ArrayList<CategoryModel> getNewsCategoryList() {
        return newsCategoryList;
    }

    public void setNewsCategoryList(ArrayList<CategoryModel> newsCategoryList) {
        this.newsCategoryList = newsCategoryList;
    }

    public ArrayList<CategoryModel> getVideoCategoryList() {
        return videoCategoryList;
    }

    public void setVideoCategoryList(ArrayList<CategoryModel> videoCategoryList) {
        this.videoCategoryList = videoCategoryList;
    }

    public ArrayList<CategoryModel> getRadioCategoryList() {
        return radioCategoryList;
    }

    public void setRadioCategoryList(ArrayList<CategoryModel> radioCategoryList) {
        this.radioCategoryList = radioCategoryList;
    }

    public void setFlagMusicAlarm(boolean flagMusicAlarm) {
        this.flagMusicAlarm = flagMusicAlarm;
    }

    public int getFontSize()
    {
        return fontSize;
    }

    public void setFontSize(int fontSize)
    {
        this.fontSize = fontSize;
    }


    public void setSettingModel(SettingModel settingModel) {
        this.settingModel = settingModel;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public boolean isNightMode() {
        return isNightMode;
    }

    public void setNightMode(boolean nightMode) {
        isNightMode = nightMode;
    }


}
