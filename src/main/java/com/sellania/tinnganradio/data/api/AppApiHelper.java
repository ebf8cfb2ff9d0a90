/*
 * Implements ApiHelper by building one HTTP request per method with Rx2AndroidNetworking and
 * returning an Observable that emits the JSON reply parsed into the matching class. Most methods
 * append request fields as slash-separated path segments to a fixed endpoint, so segment order
 * must match what the server expects; a few POST the request object as a body and one uses query
 * parameters. The injected ApiHeader supplies the protected headers for every request except
 * getDiscoverList. getNewsByCategory also reads the current area id from the AppStateProvider
 * singleton, and getNewsContent and getNewsRelate build their own OkHttpClient to set a connect
 * timeout.
 */
package com.sellania.tinnganradio.data.api;

import android.net.Uri;

import com.rx2androidnetworking.Rx2AndroidNetworking;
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
import com.sellania.tinnganradio.provider.AppStateProvider;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Scoped as a singleton for injection, so callers of the same component share one instance and its
 * ApiHeader; the class keeps no other state.
 */
@Singleton
public class AppApiHelper implements ApiHelper {

    /**
     * getProtectedApiHeader() is called anew on each request rather than read once in the
     * constructor.
     */
    private ApiHeader mApiHeader;

    @Inject
    public AppApiHelper(ApiHeader apiHeader) {
        mApiHeader = apiHeader;
    }

    @Override
    public ApiHeader getApiHeader() {
        return mApiHeader;
    }

    @Override
    public Observable<NewsResponse> getNewsByCategory(NewsRequest request) {
        // some category ids map to dedicated endpoints
        String url = "";
        // Id 1602 builds the same URL as getNewsByEvent, with category, page and num but no
        // unixTime segment.
        if (request.getCateId() == 1602)
            url = "http://api.newsportal.example/Tinngan.svc/getEventView/" + request.getCateId()
                    + "/" + request.getPage() + "/" + request.getNum();
        else if (request.getCateId() == 3000) {
            // Id 3000 calls getMostView with a fixed 0 as the first segment, where getMostNews
            // puts the category id; page 1, num 20, unixTime 0 gives getMostView/0/1/20/0.
            url = "http://api.newsportal.example/Tinngan.svc/getMostView/" + "0/"
                    + request.getPage() + "/" + request.getNum()
                    + "/" + request.getUnixTime();
        } else if (request.getCateId() == 3001) {//get tin tinh
            // Id 3001 ignores the category id in the path and uses the area id AppStateProvider
            // holds when this method runs, not when the request object was made.
            url = "http://api.newsportal.example/Tinngan.svc/province/GetMessagesByProvinceV2/"
                    + AppStateProvider.getInstance().getCurrentAreaId()
                    + "/" + request.getPage() + "/" + request.getNum()
                    + "/" + request.getUnixTime();
        } else if (request.getCateId() == 292)
            url = "http://api.newsportal.example/Tinngan.svc/getListMostView/" + request.getPage();
        else {
            // Id 292, handled just above, sends only the page and drops num and unixTime; any
            // other id lands here, so cateId 5, page 2, num 10, unixTime 0 gives
            // getCateList/5/2/10/0.
            url = "http://api.newsportal.example/Tinngan.svc/getCateList/" + request.getCateId()
                    + "/" + request.getPage() + "/" + request.getNum()
                    + "/" + request.getUnixTime();
        }

        // The URL is used as built, with no escaping of its segments, and the reply is parsed into
        // NewsResponse whichever branch was taken.
        return Rx2AndroidNetworking.get(url)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getMostNews(NewsRequest request) {
        // Same endpoint as the 3000 route of getNewsByCategory, but the first segment is the
        // request's category id instead of 0.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getMostView/" + request.getCateId()
                + "/" + request.getPage() + "/" + request.getNum()
                + "/" + request.getUnixTime())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<SettingResponse> getSetting() {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getSetting")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(SettingResponse.class);
    }

    @Override
    public Observable<NormalResponse> registerDevice(RegisterDeviceRequest request) {
        // POSTs the request object as a URL-encoded form body; reNewRegisterDevice sends the same
        // request type the same way.
        return Rx2AndroidNetworking.post("http://api.newsportal.example/Tinngan.svc/setRegistration")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addUrlEncodeFormBodyParameter(request)
                .build()
                .getObjectObservable(NormalResponse.class);
    }

    @Override
    public Observable<NormalResponse> reNewRegisterDevice(RegisterDeviceRequest request) {
        // Differs from registerDevice only in the endpoint it posts to.
        return Rx2AndroidNetworking.post("http://api.newsportal.example/Tinngan.svc/setRegistrationExpire")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addUrlEncodeFormBodyParameter(request)
                .build()
                .getObjectObservable(NormalResponse.class);
    }

    @Override
    public Observable<CategoryResponse> getNewsCategory() {
        // The three category calls take no arguments, differ only in endpoint, and all parse into
        // CategoryResponse.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getCategory")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(CategoryResponse.class);
    }

    @Override
    public Observable<CategoryResponse> getVideoCategory() {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getCategoryVideo")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(CategoryResponse.class);
    }

    @Override
    public Observable<CategoryResponse> getRadioCategory() {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getCategoryRadioNew")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(CategoryResponse.class);
    }

    @Override
    public Observable<NewsResponse> getRadioHome(NewsRequest request) {
        // Path is category/page/num with no unixTime, unlike getRadioByCategory below, which
        // appends it as a fourth segment.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getRadioNew/" + request.getCateId()
                + "/" + request.getPage() + "/" + request.getNum())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getRadioByCategory(NewsRequest request) {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getListRadio/" + request.getCateId()
                + "/" + request.getPage() + "/" + request.getNum() + "/" + request.getUnixTime())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getVideoByCategory(VideoRequest request) {
        // Segment order is pid, category id, page, then unixTime; num is not sent.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getListVideo/" + request.getPid()
                + "/" + request.getCateId() + "/" + request.getPage() + "/" + request.getUnixTime())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getVideoRelate(VideoRequest request) {
        // Only the content id and page are sent, in that order.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getVideoRelate/" + request.getContentId()
                + "/" + request.getPage())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getNewsRelateFromHome(NewsContentRequest request) {
        // The three relate calls that follow share the path shape pid/contentId/page/unixTime and
        // differ only in endpoint name.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getListCateRelate/" + request.getPid() + "/"
                + request.getContentId() + "/" + request.getPage() + "/" + request.getUnixTime())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getNewsRelateFromCategory(NewsContentRequest request) {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getListCateRelateOld/" + request.getPid() + "/"
                + request.getContentId() + "/" + request.getPage() + "/" + request.getUnixTime())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getNewsRelateFromCategoryPosition0(NewsContentRequest request) {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getListCateRelateOldCM/" + request.getPid() + "/"
                + request.getContentId() + "/" + request.getPage() + "/" + request.getUnixTime())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getNewsRelateFromEvent(NewsContentRequest request) {
        // Adds the category id between pid and content id, giving five segments instead of four.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getListCateRelateEvent/" + request.getPid() + "/" + request.getCateId()
                + "/" + request.getContentId() + "/" + request.getPage() + "/" + request.getUnixTime())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<HomeNewsResponse> getNewsHome() {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getNewsHomev2")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(HomeNewsResponse.class);
    }

    @Override
    public Observable<TopNowResponse> getNewsHomeCate() {
        // Takes no input and parses into TopNowResponse, while getNewsHome above parses into
        // HomeNewsResponse.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getHomeCate")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(TopNowResponse.class);
    }

    @Override
    public Observable<NewsContentResponse> getNewsContent(NewsContentRequest request, int index) {
        // shorter connect timeout for index 0
        int temp = index == 0 ? 5 : 30;
        // A fresh client is built per call so the timeout applies only to this request; index 0
        // gets 5 seconds and index 3, like any other, gets 30. Only the connect timeout differs
        // from OkHttp defaults.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(temp, TimeUnit.SECONDS).build();

        // Path is pid/category id/content id, the same shape getRadioDetail uses.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getContent/" + request.getPid() + "/"
                + request.getCateId() + "/" + request.getContentId())
                .setOkHttpClient(okHttpClient)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsContentResponse.class);
    }

    @Override
    public Observable<NewsResponse> getNewsRelate(NewsContentRequest request) {
        // Same per-call client as getNewsContent, but with a fixed 30 second connect timeout
        // regardless of input.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).build();

        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getListRelateReadNews/" + request.getPid() + "/"
                + request.getContentId() + "/" + request.getPage() + "/" + request.getUnixTime())
                .setOkHttpClient(okHttpClient)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<TopNowResponse> getHomeTopNow(TopNowRequest request) {
        // getCategoryList() is concatenated through its string form, so that form decides the
        // first path segment.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getHomeTopOfSource/" + request.getCategoryList()
                + "/" + request.getPage() + "/" + request.getNum())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(TopNowResponse.class);
    }

    @Override
    public Observable<NewsResponse> getNewsBySource(NewsRequest request) {
        // Reuses NewsRequest; the value in its category id field becomes the first segment,
        // followed by page and num.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getListNewsOfSource/" + request.getCateId()
                + "/" + request.getPage() + "/" + request.getNum())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<CategoryResponse> getSourceList() {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getListSource")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(CategoryResponse.class);
    }

    @Override
    public Observable<DiscoverResponse> getDiscoverList(NormalRequest request) {
        // Targets a separate host and port and is the only call here without ApiHeader headers;
        // page and num go as query parameters, turned into strings by concatenation, so page 1 and
        // num 20 give ?page=1&num=20.
        return Rx2AndroidNetworking.get("http://media.videoportal.example:8080/KeengWSRestful/ws/common/getVideo4Mocha")
                .addQueryParameter("page", request.getPage() + "")
                .addQueryParameter("num", request.getNum() + "")
                .build()
                .getObjectObservable(DiscoverResponse.class);
    }

    @Override
    public Observable<EventResponse> getEventList(NormalRequest request) {
        // Only page and num are sent, as two path segments.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getHomeEvent/"
                + request.getPage() + "/" + request.getNum())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(EventResponse.class);
    }

    @Override
    public Observable<NewsResponse> getNewsByEvent(NewsRequest request) {
        // Builds the same URL as the 1602 route of getNewsByCategory.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getEventView/" + request.getCateId()
                + "/" + request.getPage() + "/" + request.getNum())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getVideoDetail(String contentId) {
        // contentId is appended as given, and the reply is parsed into NewsResponse, not
        // NewsContentResponse as in getRadioDetail.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getVideoDetail/" + contentId)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsContentResponse> getRadioDetail(NewsContentRequest request) {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getRadioDetail/" + request.getPid() + "/"
                + request.getCateId() + "/" + request.getContentId())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsContentResponse.class);
    }

    @Override
    public Observable<NormalResponse> registerPoint(PointRequest request) {
        // Sends the request object through addBodyParameter, unlike registerDevice and
        // showLogDebug, which use a URL-encoded form body.
        return Rx2AndroidNetworking.post("http://api.newsportal.example/Tinngan.svc/setRegister")
                .addBodyParameter(request)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NormalResponse.class);
    }

    @Override
    public Observable<NewsResponse> getSearch(SearchRequest request) {
        // Uri.encode keeps the search text inside one path segment: "a b/c" becomes a%20b%2Fc.
        // Page and num come before the text.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getSearch/" + request.getPage() + "/"
                + request.getNum() + "/" + Uri.encode(request.getText()))
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getRadioStory(NewsRequest request) {
        // No category id is sent; the path is page/num/unixTime.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getRadioStoryNew/" + request.getPage()
                + "/" + request.getNum() + "/" + request.getUnixTime())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<NewsResponse> getRadioStoryDetail(NewsRequest request) {
        // Path is category id/page/num, with no unixTime.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getRadioStoryDetail/" + request.getCateId()
                + "/" + request.getPage() + "/" + request.getNum())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<FooterResponse> getFooter() {
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/getFooter")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(FooterResponse.class);
    }

    @Override
    public Observable<SysProvinceResponse> getProvinceByName(String name) {
        // name is appended as is, so the caller must pass text that is already valid in a URL
        // path.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/province/getProvinceByName/" + name)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(SysProvinceResponse.class);
    }

    @Override
    public Observable<HomeNewsResponse> getProvinceNews(int areaId) {
        // The area id is the only path segment.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/province/GetTopProvinceMessagesV2/" + areaId)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(HomeNewsResponse.class);
    }

    @Override
    public Observable<AdvertisingResponse> getHomeAdvertising(AdvertisingRequest request) {
        // Segment order is type, vip, then pid.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/advertise/AppGetAdvertising/" + request.getType()
                + "/" + request.getVip() + "/" + request.getPid())
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(AdvertisingResponse.class);
    }

    @Override
    public Observable<UserIdentifyResponse> getUserIdentify() {
        // Sends no parameters beyond the protected headers.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/GetPhoneByRequestIp")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(UserIdentifyResponse.class);
    }

    @Override
    public Observable<String> showLogVideo(String userId, String videoId, String state) {
        // The three arguments become path segments in order, and the reply is parsed as a String
        // rather than a model class.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/LogStreaming/" + userId
                + "/" + videoId + "/" + state)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(String.class);
    }

    @Override
    public Observable<NewsResponse> getListNotification(int currentPage, int num, long time) {
        // Arguments map directly to path segments, so (1, 20, 0) gives GetListNotify/1/20/0.
        return Rx2AndroidNetworking.get("http://api.newsportal.example/Tinngan.svc/GetListNotify/" + currentPage
                + "/" + num + "/" + time)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(NewsResponse.class);
    }

    @Override
    public Observable<ErrorModel> showLogDebug(RegisterDeviceRequest request) {
        // Posts a RegisterDeviceRequest as a form body, like registerDevice, but parses the reply
        // as ErrorModel.
        return Rx2AndroidNetworking.post("http://api.newsportal.example/Tinngan.svc/LogDebug")
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .addUrlEncodeFormBodyParameter(request)
                .build()
                .getObjectObservable(ErrorModel.class);
    }

    @Override
    public Observable<TopNowModel> getCanIndicated(String did) {
        // Uses a different host on port 8080 but still adds the protected headers; did is appended
        // as is, and the reply is parsed into TopNowModel itself.
        return Rx2AndroidNetworking.get("http://backup.newsportal.example:8080/Tinngan.svc/getNewsCanInterestedV5/" + did)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .build()
                .getObjectObservable(TopNowModel.class);
    }
}
