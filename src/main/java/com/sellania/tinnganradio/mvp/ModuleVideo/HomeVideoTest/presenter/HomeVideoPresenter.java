/*
 * Fetches video news and home advertising for a view through the DataManager, running each request
 * on the io scheduler and delivering the result on the ui scheduler. Each subscription is added to
 * the shared CompositeDisposable, so disposing that container cancels requests still in flight.
 * Every callback checks that the view is still attached and drops the result otherwise, as a
 * response can arrive after the screen is gone. Errors of type ANError go to handleApiError; other
 * throwables reach the view only as a failed load flag or not at all.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.data.api.request.VideoRequest;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.view.IHomeVideoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HomeVideoPresenter<V extends IHomeVideoView> extends BasePresenter<V> implements IHomeVideoPresenter<V> {

    @Inject
    public HomeVideoPresenter(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int categoriId, int count, int type, long lastid) {
        // The four arguments are passed unchanged into one VideoRequest, and nothing here checks
        // their values.
        getCompositeDisposable().add(getDataManager()
                .getVideoByCategory(new VideoRequest(categoriId, count, type, lastid))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        new Consumer<NewsResponse>() {
                            @Override
                            public void accept(NewsResponse basicResponse) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // Data is handed over before the success flag, so the view can
                                // rely on bindData having run when loadDataSuccess(true) arrives.
                                getMvpView().bindData(basicResponse);
                                getMvpView().loadDataSuccess(true);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // The failure flag is sent for every error type, before any
                                // ANError handling.
                                getMvpView().loadDataSuccess(false);
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }
                        }));
    }

    @Override
    public void loadAdvertising(AdvertisingRequest advertisingRequest) {
        getCompositeDisposable().add(getDataManager()
                .getHomeAdvertising(advertisingRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        new Consumer<AdvertisingResponse>() {
                            @Override
                            public void accept(AdvertisingResponse response) throws Exception {
                                // Logged before the attach check, so it appears even when the
                                // result is then dropped.
                                Log.d(TAG, "loadAdvertising accept");
                                if (!isViewAttached()) {
                                    return;
                                }
                                // No success flag follows; the view learns of the result only
                                // through bindDataAdvertising.
                                getMvpView().bindDataAdvertising(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Unlike loadData, an advertising failure sends no flag to the
                                // view, and a throwable that is not an ANError is only logged.
                                if (!isViewAttached()) {
                                    return;
                                }
                                Log.d(TAG, "loadAdvertising error");
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }
                        }));
    }
}
