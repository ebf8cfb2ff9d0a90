/*
 * Contract for the app's stored settings. It pairs setters and getters for the news, video and
 * radio sort caches, the source list, the font size, a settings object, a last-news int and a
 * cache time. It also offers getPlayMode, which is read-only.
 */
package com.sellania.tinnganradio.data.prefs;

import com.sellania.kelib.core.music.core.PlayMode;

public interface PreferencesHelper {

    PlayMode getPlayMode();

    void setNewsCategorySortCache(String name);

    String getNewsCategorySortCache();

    void setVideoCategorySortCache(String name);

    String getVideoCategorySortCache();

    void setRadioCategorySortCache(String name);

    String getRadioCategorySortCache();

    void setSourceListCache(String data);

    String getSourceListCache();

    void setFontSizeCache(int fontSize);

    int getFontSizeCache();

    /**
     * Written by setSettingCache. The value may be null.
     */
    Object getSettingCache();

    /**
     * Takes any Object, so callers decide what is stored under the settings key.
     */
    void setSettingCache(Object setting);

    void setLastNews(int info);
    int getLastNews();

    void setTimeCache(long time);
    long getTimeCache();
}
