/*
 * Drives the home news screen. Each load method subscribes to a DataManager stream on the io
 * scheduler and delivers results on the ui scheduler to the attached view. Errors from the
 * networking library's ANError type are passed to handleApiError, and some loads also report
 * failure to the view. Every subscription is added to the CompositeDisposable held by
 * BasePresenter, so disposing it cancels all pending loads. Two cache methods read JSON stored
 * under fixed SharedPref keys and bind it synchronously, without waiting on the network.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.FooterResponse;
import com.sellania.tinnganradio.data.api.response.HomeNewsResponse;
import com.sellania.tinnganradio.data.api.response.SysProvinceResponse;
import com.sellania.tinnganradio.data.api.response.TopNowResponse;
import com.sellania.tinnganradio.model.TopNowModel;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.view.IHomeNewsView;
import com.sellania.tinnganradio.utils.SharedPref;
import com.sellania.tinnganradio.utils.Utilities;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HomeNewsPresenter<V extends IHomeNewsView> extends BasePresenter<V> implements IHomeNewsPresenter<V> {

    /**
     * HomeNewsPresenter_Factory calls this constructor with dependencies from its providers, and
     * all three are handed straight to BasePresenter.
     */
    @Inject
    public HomeNewsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData() {
        // Fetches the home feed. On success the view gets bindData, then loadDataSuccess(true),
        // then saveDataCache with the same response, in that order.
        getCompositeDisposable().add(getDataManager()
                .getNewsHome()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<HomeNewsResponse>() {
                    @Override
                    public void accept(HomeNewsResponse homeNewsResponse) throws Exception {
                        // A result that arrives after the view has detached is dropped, so
                        // getMvpView() is not called on a detached presenter.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindData(homeNewsResponse);
                        getMvpView().loadDataSuccess(true);
                        getMvpView().saveDataCache(homeNewsResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Analytics runs before the attach check, so a failure is recorded even
                        // when no view is left. Any exception thrown by the tracking calls is
                        // swallowed, so it cannot stop the view from being told about the failure.
                        try {
                            Utilities.trackingEvent("V3_HOME_ERROR", "ERROR_MESSAGE", throwable.getMessage() + " VERSION: 5.2.45", "");
                            Bundle bundle = new Bundle();
                            bundle.putString("ENDPOINT", "http://api.news.example/News.svc/getNewsHomev2");
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of passing null to the bundle.
                            bundle.putString("ERROR_MESSAGE", throwable.getMessage() + "");
                            bundle.putString("VERSION", "5.2.45");
                            FirebaseAnalytics.getInstance(MvpApp.getInstance()).logEvent("HOMENEWS_ERROR", bundle);
                        } catch (Exception e) {
                            // Tracking failures are ignored
                        }
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().loadDataSuccess(false);
                        // Only ANError reaches handleApiError. Any other throwable just leaves the
                        // failed state that was set on the view above.
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void loadDataCategory() {
        // Follows the same sequence as loadData for the category list: bindDataCategory, then
        // loadDataSuccess(true), then saveDataCategoryCache. Unlike loadData, its errors are not
        // sent to analytics.
        getCompositeDisposable().add(getDataManager()
                .getNewsHomeCate()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<TopNowResponse>() {
                    @Override
                    public void accept(TopNowResponse topNowResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindDataCategory(topNowResponse);
                        getMvpView().loadDataSuccess(true);
                        getMvpView().saveDataCategoryCache(topNowResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public int loadLastNewsId() {
        // This is a direct call with no scheduler switch, so it runs on the caller's thread and
        // returns the value instead of pushing it to the view.
        return getDataManager().getLastNews();
    }

    @Override
    public void loadFooter() {
        // Neither callback here calls loadDataSuccess, so a footer result or failure leaves the
        // screen's load state unchanged.
        getCompositeDisposable().add(getDataManager()
                .getFooter()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<FooterResponse>() {
                    @Override
                    public void accept(FooterResponse footerResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindDataFooter(footerResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void loadProvinceInfo(String prov_name) {
        // Looks up a province by name and passes the result to bindDataProvinceInfo. Like
        // loadFooter, it leaves the load-success flag alone.
        getCompositeDisposable().add(getDataManager().getProvinceByName(prov_name)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<SysProvinceResponse>() {
                    @Override
                    public void accept(SysProvinceResponse sysProvinceResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindDataProvinceInfo(sysProvinceResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                })
        );
    }

    @Override
    public void loadProvinceNews(int provinceId) {
        // Fetches news for one province id and delivers it through bindDataProvinceNews, not
        // bindData, even though the response type matches loadData's.
        getCompositeDisposable().add(getDataManager().getProvinceNews(provinceId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<HomeNewsResponse>() {
                    @Override
                    public void accept(HomeNewsResponse homeNewsResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindDataProvinceNews(homeNewsResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                })
        );
    }

    @Override
    public void loadAdvertising(AdvertisingRequest advertisingRequest) {
        // Ad results go to bindDataAdvertising. The success log is written before the attach check
        // and the error log after it, so a detached view still gets a success log line but no
        // failure line.
        getCompositeDisposable().add(getDataManager()
                .getHomeAdvertising(advertisingRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<AdvertisingResponse>() {
                    @Override
                    public void accept(AdvertisingResponse advertisingResponse) throws Exception {
                        Log.d(TAG, "loadAdvertising accept");
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindDataAdvertising(advertisingResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        Log.d(TAG, "loadAdvertising error!!");
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void loadDataCache(SharedPref sharedPref) {
        // Does nothing when sharedPref is null or no view is attached. A missing entry returns the
        // given default, which the isEmpty check skips.
        if (sharedPref != null && isViewAttached()) {
            String strCache = sharedPref.getString("PREF_HOME_DATA_CACHE", "");
            if (!TextUtils.isEmpty(strCache)) {
                // Parsing runs synchronously on the calling thread, unlike the network loads, and
                // creates a new Gson for each call.
                HomeNewsResponse homeNewsResponse = new Gson().fromJson(strCache, HomeNewsResponse.class);
                getMvpView().bindDataCache(homeNewsResponse);
            }
        }
    }

    @Override
    public void loadDataCategoryCache(SharedPref sharedPref) {
        // Mirrors loadDataCache for the category list: it reads its own key and binds through
        // bindDataCategoryCache.
        if (sharedPref != null && isViewAttached()) {
            String strCacheCate = sharedPref.getString("PREF_HOME_CATE_CACHE", "");
            if (!TextUtils.isEmpty(strCacheCate)) {
                TopNowResponse topNowResponse = new Gson().fromJson(strCacheCate, TopNowResponse.class);
                getMvpView().bindDataCategoryCache(topNowResponse);
            }
        }
    }

    @Override
    public void loadCanIndicated(String id) {
        // Fetches one TopNowModel for the given id. As in loadData and loadDataCategory, both
        // success and failure update loadDataSuccess.
        getCompositeDisposable().add(getDataManager().getCanIndicated(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<TopNowModel>() {
                    @Override
                    public void accept(TopNowModel data) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindDataCanIndicated(data);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }
}
