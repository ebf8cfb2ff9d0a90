/*
 * Serves as the app's single data entry point: every method hands its arguments unchanged to one
 * of three injected helpers and returns that helper's result as is. Remote calls go to the API
 * helper, stored settings and caches to the preferences helper, and saved lists and inserts to the
 * database helper. Nothing is cached, merged or transformed here, so any behaviour (threading,
 * errors, retries) comes from the helper that serves the call. The helpers are held in final
 * fields set once by the constructor, and no call order is imposed between methods.
 */
package com.sellania.tinnganradio.data;

import android.content.Context;

import com.sellania.kelib.core.music.core.PlayMode;
import com.sellania.tinnganradio.data.api.ApiHeader;
import com.sellania.tinnganradio.data.api.ApiHelper;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.data.api.request.NewsContentRequest;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.request.NormalRequest;
import com.sellania.tinnganradio.data.api.request.PointRequest;
import com.sellania.tinnganradio.data.api.request.RegisterDeviceRequest;
import com.sellania.tinnganradio.data.api.request.SearchRequest;
import com.sellania.tinnganradio.data.api.request.TopNowRequest;
import com.sellania.tinnganradio.data.api.request.VideoRequest;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.CategoryResponse;
import com.sellania.tinnganradio.data.api.response.DiscoverResponse;
import com.sellania.tinnganradio.data.api.response.EventResponse;
import com.sellania.tinnganradio.data.api.response.FooterResponse;
import com.sellania.tinnganradio.data.api.response.HomeNewsResponse;
import com.sellania.tinnganradio.data.api.response.NewsContentResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sellania.tinnganradio.data.api.response.SettingResponse;
import com.sellania.tinnganradio.data.api.response.SysProvinceResponse;
import com.sellania.tinnganradio.data.api.response.TopNowResponse;
import com.sellania.tinnganradio.data.api.response.UserIdentifyResponse;
import com.sellania.tinnganradio.data.db.DbHelper;
import com.sellania.tinnganradio.data.db.model.Bookmark;
import com.sellania.tinnganradio.data.db.model.Category;
import com.sellania.tinnganradio.data.db.model.Favorite;
import com.sellania.tinnganradio.data.db.model.History;
import com.sellania.tinnganradio.data.db.model.Offline;
import com.sellania.tinnganradio.data.prefs.PreferencesHelper;
import com.sellania.tinnganradio.model.ErrorModel;
import com.sellania.tinnganradio.model.TopNowModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Under javax.inject scoping, the injector hands out one shared instance for its component, so
 * every DataManager consumer reaches the same three helpers.
 */
@Singleton
public class AppDataManager implements DataManager {

    private final Context mContext;
    /**
     * Serves the saved History, Favorite, Offline and Bookmark lists, their inserts, the category
     * list update and the favorite check.
     */
    private final DbHelper mDbHelper;
    /**
     * Serves play mode, font size, last news id, timestamps and the various string and object
     * caches.
     */
    private final PreferencesHelper mPreferencesHelper;
    /**
     * Serves every remote call, including the notification list and the video and debug log calls
     * that sit among the database methods.
     */
    private final ApiHelper mApiHelper;

    /**
     * All four arguments come from the injector; nothing is checked for null, so a missing helper
     * only shows up as a NullPointerException when a method that uses it is called.
     */
    @Inject
    public AppDataManager(Context context, DbHelper dbHelper, PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        mContext = context;
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
    }

    /**
     * Hands back whatever header object the API helper holds, so the header used for requests is
     * controlled there rather than here.
     */
    @Override
    public ApiHeader getApiHeader() {
        return mApiHelper.getApiHeader();
    }

    /**
     * This and the next method take the same NewsRequest type; the two result sets differ only in
     * which API helper method serves them.
     */
    @Override
    public Observable<NewsResponse> getNewsByCategory(NewsRequest request) {
        return mApiHelper.getNewsByCategory(request);
    }

    @Override
    public Observable<NewsResponse> getMostNews(NewsRequest request) {
        return mApiHelper.getMostNews(request);
    }

    @Override
    public Observable<SettingResponse> getSetting() {
        return mApiHelper.getSetting();
    }

    /**
     * Registration and its renewal share RegisterDeviceRequest, so the caller picks the first-time
     * or renewal path by which method it calls.
     */
    @Override
    public Observable<NormalResponse> registerDevice(RegisterDeviceRequest request) {
        return mApiHelper.registerDevice(request);
    }

    @Override
    public Observable<NormalResponse> reNewRegisterDevice(RegisterDeviceRequest request) {
        return mApiHelper.reNewRegisterDevice(request);
    }

    @Override
    public Observable<CategoryResponse> getNewsCategory() {
        return mApiHelper.getNewsCategory();
    }

    @Override
    public Observable<CategoryResponse> getVideoCategory() {
        return mApiHelper.getVideoCategory();
    }

    @Override
    public Observable<CategoryResponse> getRadioCategory() {
        return mApiHelper.getRadioCategory();
    }

    @Override
    public Observable<NewsResponse> getRadioHome(NewsRequest request) {
        return mApiHelper.getRadioHome(request);
    }

    @Override
    public Observable<NewsResponse> getRadioByCategory(NewsRequest request) {
        return mApiHelper.getRadioByCategory(request);
    }

    @Override
    public Observable<NewsResponse> getVideoByCategory(VideoRequest request) {
        return mApiHelper.getVideoByCategory(request);
    }

    @Override
    public Observable<NewsResponse> getVideoRelate(VideoRequest request) {
        return mApiHelper.getVideoRelate(request);
    }

    @Override
    public Observable<NewsResponse> getNewsRelateFromHome(NewsContentRequest request) {
        return mApiHelper.getNewsRelateFromHome(request);
    }

    @Override
    public Observable<NewsResponse> getNewsRelateFromCategory(NewsContentRequest request) {
        return mApiHelper.getNewsRelateFromCategory(request);
    }

    /**
     * Separate from getNewsRelateFromCategory; any special handling for the first position is
     * inside the API helper.
     */
    @Override
    public Observable<NewsResponse> getNewsRelateFromCategoryPosition0(NewsContentRequest request) {
        return mApiHelper.getNewsRelateFromCategoryPosition0(request);
    }

    @Override
    public Observable<NewsResponse> getNewsRelateFromEvent(NewsContentRequest request) {
        return mApiHelper.getNewsRelateFromEvent(request);
    }

    @Override
    public Observable<HomeNewsResponse> getNewsHome() {
        return mApiHelper.getNewsHome();
    }

    @Override
    public Observable<TopNowResponse> getNewsHomeCate() {
        return mApiHelper.getNewsHomeCate();
    }

    /**
     * The id travels beside the request rather than inside it, and both reach the helper exactly
     * as given.
     */
    @Override
    public Observable<NewsContentResponse> getNewsContent(NewsContentRequest request, int id) {
        return mApiHelper.getNewsContent(request, id);
    }

    @Override
    public Observable<NewsResponse> getNewsRelate(NewsContentRequest request) {
        return mApiHelper.getNewsRelate(request);
    }

    @Override
    public Observable<TopNowResponse> getHomeTopNow(TopNowRequest request) {
        return mApiHelper.getHomeTopNow(request);
    }

    @Override
    public Observable<NewsResponse> getNewsBySource(NewsRequest request) {
        return mApiHelper.getNewsBySource(request);
    }

    @Override
    public Observable<CategoryResponse> getSourceList() {
        return mApiHelper.getSourceList();
    }

    @Override
    public Observable<DiscoverResponse> getDiscoverList(NormalRequest request) {
        return mApiHelper.getDiscoverList(request);
    }

    @Override
    public Observable<EventResponse> getEventList(NormalRequest request) {
        return mApiHelper.getEventList(request);
    }

    @Override
    public Observable<NewsResponse> getNewsByEvent(NewsRequest request) {
        return mApiHelper.getNewsByEvent(request);
    }

    /**
     * Takes a bare String id instead of a request object, unlike the other detail lookups.
     */
    @Override
    public Observable<NewsResponse> getVideoDetail(String videoId) {
        return mApiHelper.getVideoDetail(videoId);
    }

    @Override
    public Observable<NewsContentResponse> getRadioDetail(NewsContentRequest request) {
        return mApiHelper.getRadioDetail(request);
    }

    @Override
    public Observable<NormalResponse> registerPoint(PointRequest request) {
        return mApiHelper.registerPoint(request);
    }

    @Override
    public Observable<NewsResponse> getSearch(SearchRequest request) {
        return mApiHelper.getSearch(request);
    }

    @Override
    public Observable<NewsResponse> getRadioStory(NewsRequest request) {
        return mApiHelper.getRadioStory(request);
    }


    @Override
    public Observable<NewsResponse> getRadioStoryDetail(NewsRequest news_key) {
        // The parameter named news_key is a full NewsRequest and is forwarded whole.
        return mApiHelper.getRadioStoryDetail(news_key);
    }

    @Override
    public Observable<FooterResponse> getFooter() {
        return mApiHelper.getFooter();
    }

    @Override
    public Observable<SysProvinceResponse> getProvinceByName(String name) {
        // The province is looked up by name text; the result can feed getProvinceNews, which needs
        // an int id.
        return mApiHelper.getProvinceByName(name);
    }

    @Override
    public Observable<HomeNewsResponse> getProvinceNews(int provinceId) {
        return mApiHelper.getProvinceNews(provinceId);
    }

    @Override
    public Observable<AdvertisingResponse> getHomeAdvertising(AdvertisingRequest request) {
        return mApiHelper.getHomeAdvertising(request);
    }

    @Override
    public Observable<UserIdentifyResponse> getUserIdentify() {
        return mApiHelper.getUserIdentify();
    }

    /**
     * Preference helper
     **/

    @Override
    public PlayMode getPlayMode() {
        // Only a getter for PlayMode is defined in this class; what it returns before anything is
        // stored depends on the preferences helper.
        return mPreferencesHelper.getPlayMode();
    }

    /**
     * Each category tab keeps its own sort cache string; these getters pair with the setters
     * further down for news, video and radio.
     */
    @Override
    public String getNewsCategorySortCache() {
        return mPreferencesHelper.getNewsCategorySortCache();
    }

    @Override
    public String getVideoCategorySortCache() {
        return mPreferencesHelper.getVideoCategorySortCache();
    }

    @Override
    public String getRadioCategorySortCache() {
        return mPreferencesHelper.getRadioCategorySortCache();
    }

    /**
     * Stores the source list as one String; getSourceListCache returns whatever was last stored
     * through the helper.
     */
    @Override
    public void setSourceListCache(String sourceList) {
        mPreferencesHelper.setSourceListCache(sourceList);
    }

    @Override
    public String getSourceListCache() {
        return mPreferencesHelper.getSourceListCache();
    }

    @Override
    public void setFontSizeCache(int fontSizeCache) {
        mPreferencesHelper.setFontSizeCache(fontSizeCache);
    }

    @Override
    public int getFontSizeCache() {
        return mPreferencesHelper.getFontSizeCache();
    }

    /**
     * Typed as Object in both directions, so a caller must cast the value it reads and relies on
     * the helper to round-trip the type it stored.
     */
    @Override
    public Object getSettingCache() {
        return mPreferencesHelper.getSettingCache();
    }

    @Override
    public void setSettingCache(Object setting) {
        mPreferencesHelper.setSettingCache(setting);
    }

    /**
     * Holds a single int news id; each call replaces the previous value rather than adding to a
     * list.
     */
    @Override
    public void setLastNews(int id) {
        mPreferencesHelper.setLastNews(id);
    }

    @Override
    public int getLastNews() {
        return mPreferencesHelper.getLastNews();
    }

    /**
     * Stored as a long, so a millisecond clock value fits without loss.
     */
    @Override
    public void setTimeCache(long timeSettingCahce) {
        mPreferencesHelper.setTimeCache(timeSettingCahce);
    }

    @Override
    public long getTimeCache() {
        return mPreferencesHelper.getTimeCache();
    }

    @Override
    public void setNewsCategorySortCache(String string) {
        mPreferencesHelper.setNewsCategorySortCache(string);
    }

    @Override
    public void setRadioCategorySortCache(String string) {
        mPreferencesHelper.setRadioCategorySortCache(string);
    }

    @Override
    public void setVideoCategorySortCache(String string) {
        mPreferencesHelper.setVideoCategorySortCache(string);
    }

    /**
     * /------   DataBase  -------/
     */

    @Override
    public Observable<List<History>> getListHistory(int maxId) {
        // maxId is passed straight through for all four list queries; how it bounds or pages the
        // rows is decided by the database helper.
        return mDbHelper.getListHistory( maxId);
    }

    @Override
    public Observable<List<Favorite>> getListFavorite(int maxId) {
        return mDbHelper.getListFavorite(maxId);
    }

    @Override
    public Observable<List<Offline>> getListOffline(int maxId) {
        return mDbHelper.getListOffline(maxId);
    }

    @Override
    public Observable<List<Bookmark>> getListBookmark(int maxId) {
        return mDbHelper.getListBookmark(maxId);
    }


    /**
     * Sits among the database methods but is answered by the API helper; type, page and lastTime
     * keep their order on the way through.
     */
    @Override
    public Observable<NewsResponse> getListNotification(int type, int page, long lastTime) {
        return mApiHelper.getListNotification(type, page, lastTime);
    }

    /**
     * Emits a Boolean from the database helper instead of a row id like the insert methods below.
     */
    @Override
    public Observable<Boolean> updateCategoryList(List<Category> categoryList) {
        return mDbHelper.updateCategoryList(categoryList);
    }

    /**
     * Each insert emits the Long the database helper produces for the written row.
     */
    @Override
    public Observable<Long> insertHistory(History history) {
        return mDbHelper.insertHistory(history);
    }

    @Override
    public Observable<Long> insertFavorite(Favorite favorite) {
        return mDbHelper.insertFavorite(favorite);
    }

    @Override
    public Observable<Long> insertOffline(Offline offline) {
        return mDbHelper.insertOffline(offline);
    }

    @Override
    public Observable<Long> insertBookmark(Bookmark bookmark) {
        return mDbHelper.insertBookmark(bookmark);
    }

    /**
     * The only database call here that returns a plain value instead of an Observable, so the
     * lookup runs on the calling thread.
     */
    @Override
    public boolean checkFavoriteById(int type_id, int id) {
        return mDbHelper.checkFavoriteById( type_id,  id);
    }

    /**
     * Served by the API helper; key, url and id are forwarded in that order and must match the
     * helper's parameter order.
     */
    @Override
    public Observable<String> showLogVideo(String key, String url, String id) {
        return mApiHelper.showLogVideo(key, url, id);
    }

    /**
     * Reuses RegisterDeviceRequest as its payload and emits an ErrorModel rather than a
     * NormalResponse.
     */
    @Override
    public Observable<ErrorModel> showLogDebug(RegisterDeviceRequest request) {
        return mApiHelper.showLogDebug(request);
    }

    @Override
    public Observable<TopNowModel> getCanIndicated(String id) {
        // Takes a String id and emits a TopNowModel directly rather than a response wrapper.
        return mApiHelper.getCanIndicated(id);
    }
}
