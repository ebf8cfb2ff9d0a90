/*
 * Keeps the app's settings and small caches in one private SharedPreferences file whose name is
 * passed to the constructor. Each getter and setter pair shares one key constant, and each getter
 * supplies its own default for when the key is absent. Setters use apply(), which updates the
 * in-memory values at once and writes to disk in the background, so a getter called right after a
 * setter sees the new value. The settings object is stored as a JSON string through Gson and read
 * back as a SettingResponse.
 */
package com.sellania.tinnganradio.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sellania.kelib.core.music.core.PlayMode;
import com.sellania.tinnganradio.data.api.response.SettingResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppPreferencesHelper implements PreferencesHelper {
    /**
     * These strings are the stored key names, so changing one leaves values saved under the old
     * key unread.
     */
    private static final String PREF_KEY_PLAY_MODE = "PREF_KEY_PLAY_MODE";
    private static final String PREF_KEY_NEWS_CATEGORY = "PREF_KEY_NEWS_CATEGORY";
    private static final String PREF_KEY_VIDEO_CATEGORY = "PREF_KEY_VIDEO_CATEGORY";
    private static final String PREF_KEY_RADIO_CATEGORY = "PREF_KEY_RADIO_CATEGORY";
    private static final String PREF_KEY_SOURCE_LIST = "PREF_KEY_SOURCE_LIST";
    private static final String PREF_FONT_SIZE = "PREF_FONT_SIZE";
    private static final String PREF_SETTING = "PREF_SETTING";
    private static final String PREF_LAST_NEWS = "PREF_LAST_NEWS";
    private static final String PREF_TIME_CACHE = "PREF_TIME_CACHE";

    private final SharedPreferences mPrefs;

    @Inject
    public AppPreferencesHelper(Context context, String prefFileName) {
        // MODE_PRIVATE limits the file to this app. The same Context and file name always open the
        // same preferences.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public PlayMode getPlayMode() {
        String mode = mPrefs.getString(PREF_KEY_PLAY_MODE, null);

        // An absent key gives null and falls back to PlayMode.getDefault(); otherwise the stored
        // text is passed to PlayMode.valueOf as it stands.
        return mode != null ? PlayMode.valueOf(mode) : PlayMode.getDefault();
    }

    @Override
    public void setNewsCategorySortCache(String songName) {
        mPrefs.edit().putString(PREF_KEY_NEWS_CATEGORY, songName).apply();
    }

    @Override
    public String getNewsCategorySortCache() {
        // Returns "" when no news sort has been saved; the video and radio getters below use the
        // same default.
        return mPrefs.getString(PREF_KEY_NEWS_CATEGORY, "");
    }

    @Override
    public void setVideoCategorySortCache(String songName) {
        mPrefs.edit().putString(PREF_KEY_VIDEO_CATEGORY, songName).apply();
    }

    @Override
    public String getVideoCategorySortCache() {
        return mPrefs.getString(PREF_KEY_VIDEO_CATEGORY, "");
    }

    @Override
    public void setRadioCategorySortCache(String radio) {
        mPrefs.edit().putString(PREF_KEY_RADIO_CATEGORY, radio).apply();
    }

    @Override
    public String getRadioCategorySortCache() {
        return mPrefs.getString(PREF_KEY_RADIO_CATEGORY, "");
    }

    @Override
    public void setSourceListCache(String data) {
        mPrefs.edit().putString(PREF_KEY_SOURCE_LIST, data).apply();
    }

    @Override
    public String getSourceListCache() {
        return mPrefs.getString(PREF_KEY_SOURCE_LIST, "");
    }

    @Override
    public void setFontSizeCache(int fontSize) {
        mPrefs.edit().putInt(PREF_FONT_SIZE, fontSize).apply();
    }

    @Override
    public int getFontSizeCache() {
        // Defaults to 2 until a font size is saved.
        return mPrefs.getInt(PREF_FONT_SIZE,2);
    }

    @Override
    public Object getSettingCache() {
        Gson gson = new Gson();
        // An absent key yields "" rather than null. Gson returns null for empty input, so a first
        // read with nothing stored gives null.
        String json = mPrefs.getString(PREF_SETTING, "");
        SettingResponse setting = null;
        if (json != null) {
            // The JSON is always parsed as SettingResponse, whatever type was passed to
            // setSettingCache.
            setting = gson.fromJson(json, SettingResponse.class);
        }
        return setting;
    }

    @Override
    public void setSettingCache(Object setting) {
        // Gson turns a null setting into the text "null", which parses back to null on the next
        // read.
        mPrefs.edit().putString(PREF_SETTING, new Gson().toJson(setting)).apply();
    }

    @Override
    public void setLastNews(int info) {
        mPrefs.edit().putInt(PREF_LAST_NEWS, info).apply();
    }

    @Override
    public int getLastNews() {
        // Reads 0 until setLastNews has stored a value; getTimeCache below also defaults to 0.
        return mPrefs.getInt(PREF_LAST_NEWS, 0);
    }

    @Override
    public void setTimeCache(long time){
        mPrefs.edit().putLong(PREF_TIME_CACHE, time).apply();
    }

    @Override
    public long getTimeCache(){
        return mPrefs.getLong(PREF_TIME_CACHE, 0);
    }

}
