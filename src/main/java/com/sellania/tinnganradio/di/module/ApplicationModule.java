package com.sellania.tinnganradio.di.module;

import android.app.Application;
import android.content.Context;

import com.sellania.tinnganradio.data.AppDataManager;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.ApiHeader;
import com.sellania.tinnganradio.data.api.ApiHelper;
import com.sellania.tinnganradio.data.api.AppApiHelper;
import com.sellania.tinnganradio.data.db.AppDbHelper;
import com.sellania.tinnganradio.data.db.DbHelper;
import com.sellania.tinnganradio.data.prefs.AppPreferencesHelper;
import com.sellania.tinnganradio.data.prefs.PreferencesHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.R;

/**
 * Application-wide bindings: the context, the names of the database and the preference file, the
 * API key, the data helpers behind their interfaces, and the Calligraphy config.
 */
@Module
public class ApplicationModule {

    public static final String DATABASE_NAME = "tinnganradio.db";
    private static final String PREFERENCE_NAME = "tinnganradio_pref";
    private static final String API_KEY = "tinnganradio-android-5245";

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    String provideDatabaseName() {
        return DATABASE_NAME;
    }

    @Provides
    String providePreferenceName() {
        return PREFERENCE_NAME;
    }

    @Provides
    String provideApiKey() {
        return API_KEY;
    }

    @Provides
    @Singleton
    DbHelper provideDbHelper(AppDbHelper appDbHelper) {
        return appDbHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    /**
     * No stored value goes into the headers: the VIP flag and the phone number are set when the
     * user is identified.
     */
    @Provides
    @Singleton
    ApiHeader.ProtectedApiHeader provideProtectedApiHeader(String apiKey,
                                                           PreferencesHelper preferencesHelper) {
        return new ApiHeader.ProtectedApiHeader(apiKey);
    }

    /**
     * The tree ships no font file, so views keep the system font unless a layout names one in
     * fontPath.
     */
    @Provides
    @Singleton
    CalligraphyConfig provideCalligraphyDefaultConfig() {
        return new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build();
    }
}
