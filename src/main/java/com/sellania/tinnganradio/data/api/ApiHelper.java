/*
 * Declares the remote calls the app makes for news, radio, video, province, advertising and
 * logging data, each returning an RxJava Observable that emits the parsed reply, plus access to
 * the ApiHeader used for request headers. AppApiHelper implements each method as one HTTP request
 * built from the fields of its request object, so callers subscribe to the Observable to get the
 * typed response. Request types group the parameters, and several calls share NewsRequest or
 * NewsContentRequest while reading only some of their fields.
 */
package com.sellania.tinnganradio.data.api;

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
import com.sellania.tinnganradio.model.ErrorModel;
import com.sellania.tinnganradio.model.TopNowModel;

import io.reactivex.Observable;

public interface ApiHelper {

    /**
     * Returns the header holder whose protected headers the implementation attaches to its
     * requests.
     */
    ApiHeader getApiHeader();

    /**
     * In AppApiHelper, the category ids 1602, 3000, 3001 and 292 route to other endpoints instead
     * of the plain category list.
     */
    Observable<NewsResponse> getNewsByCategory(NewsRequest request);

    /**
     * Unlike the 3000 route of getNewsByCategory, this sends the request's own category id as the
     * first path segment.
     */
    Observable<NewsResponse> getMostNews(NewsRequest request);

    Observable<SettingResponse> getSetting();

    Observable<NormalResponse> registerDevice(RegisterDeviceRequest request);

    Observable<NormalResponse> reNewRegisterDevice(RegisterDeviceRequest request);

    Observable<CategoryResponse> getNewsCategory();

    Observable<CategoryResponse> getVideoCategory();

    Observable<CategoryResponse> getRadioCategory();

    Observable<NewsResponse> getRadioHome(NewsRequest request);

    Observable<NewsResponse> getRadioByCategory(NewsRequest request);

    Observable<NewsResponse> getVideoByCategory(VideoRequest request);

    Observable<NewsResponse> getVideoRelate(VideoRequest request);

    Observable<NewsResponse> getNewsRelateFromHome(NewsContentRequest request);

    Observable<NewsResponse> getNewsRelateFromCategory(NewsContentRequest request);

    Observable<NewsResponse> getNewsRelateFromCategoryPosition0(NewsContentRequest request);

    Observable<NewsResponse> getNewsRelateFromEvent(NewsContentRequest request);

    Observable<HomeNewsResponse> getNewsHome();

    Observable<TopNowResponse> getNewsHomeCate();

    /**
     * index only selects the connect timeout in AppApiHelper: 0 gets 5 seconds and any other value
     * gets 30 seconds.
     */
    Observable<NewsContentResponse> getNewsContent(NewsContentRequest request, int index);

    Observable<NewsResponse> getNewsRelate(NewsContentRequest request);

    Observable<TopNowResponse> getHomeTopNow(TopNowRequest request);

    Observable<NewsResponse> getNewsBySource(NewsRequest request);

    Observable<CategoryResponse> getSourceList();

    /**
     * Implemented against a separate host and port, with query parameters and without the
     * protected headers.
     */
    Observable<DiscoverResponse> getDiscoverList(NormalRequest request);

    Observable<EventResponse> getEventList(NormalRequest request);

    Observable<NewsResponse> getNewsByEvent(NewsRequest request);

    Observable<NewsResponse> getVideoDetail(String contentId);

    Observable<NewsContentResponse> getRadioDetail(NewsContentRequest request);

    Observable<NormalResponse> registerPoint(PointRequest request);

    Observable<NewsResponse> getSearch(SearchRequest request);

    Observable<NewsResponse> getRadioStory(NewsRequest request);

    Observable<NewsResponse> getRadioStoryDetail(NewsRequest request);

    Observable<FooterResponse> getFooter();

    Observable<SysProvinceResponse> getProvinceByName(String name);

    /**
     * The int becomes the single path segment of the request; AppApiHelper names the parameter
     * areaId.
     */
    Observable<HomeNewsResponse> getProvinceNews(int provinceId);

    Observable<AdvertisingResponse> getHomeAdvertising(AdvertisingRequest request);

    Observable<UserIdentifyResponse> getUserIdentify();

    /**
     * Emits the raw reply as a String, and the three arguments become path segments in the order
     * given.
     */
    Observable<String> showLogVideo(String logId, String contentId, String state);

    /**
     * Takes plain values instead of a request object: page, num and time, in that order.
     */
    Observable<NewsResponse> getListNotification(int currentPage, int num, long time);

    Observable<ErrorModel> showLogDebug(RegisterDeviceRequest request);

    /**
     * Parses the reply directly into TopNowModel rather than into a response class.
     */
    Observable<TopNowModel> getCanIndicated(String did);
}
