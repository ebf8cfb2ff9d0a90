/*
 * Fetches the radio home feed and the home advertising for an attached IHomeRadioView. Each load
 * builds an RxJava chain that runs the DataManager call on the io scheduler and delivers the
 * result on the ui scheduler. The chain's Disposable goes into the CompositeDisposable held by
 * BasePresenter, so both requests live only as long as that container. Every callback checks
 * isViewAttached first, so a result that arrives after detach is dropped. ANError failures go to
 * handleApiError; other failures get no further handling.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.view.IHomeRadioView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HomeRadioPresenter<V extends IHomeRadioView> extends BasePresenter<V>
        implements IHomeRadioPresenter<V> {

    /**
     * Holds no state of its own; all three dependencies go straight to BasePresenter, which the
     * load methods read back through its getters.
     */
    @Inject
    public HomeRadioPresenter(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int id_exception, long category_id) {
        // id_exception and category_id go into the NewsRequest, with the other two constructor
        // arguments fixed at -1 and 20.
        getCompositeDisposable().add(getDataManager().getRadioHome(
                new NewsRequest(-1, id_exception, 20, category_id)

        ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse response) throws Exception {
                        // Returns early so no view method runs on a detached view, and
                        // loadDataSuccess is not sent either.
                        if (!isViewAttached()) {
                            return;
                        }
                        // bindData runs before loadDataSuccess(true), so the view already holds
                        // the response when it is told of success.
                        getMvpView().bindData(response);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Sent for every failure, before the type check, so even a failure that is
                        // not an ANError still ends the load on the view.
                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void loadAdvertising(AdvertisingRequest request) {
        // The request passes through unchanged, and unlike loadData there is no success or failure
        // flag for the view.
        getCompositeDisposable().add(getDataManager().getHomeAdvertising(request
        ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<AdvertisingResponse>() {
                    @Override
                    public void accept(AdvertisingResponse response) throws Exception {
                        // Logs before the attach check, so this line appears even when the
                        // response is then dropped.
                        Log.d(TAG, "loadAdvertising accept");
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().bindDataAdvertising(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Logged only when a view is attached, because the detached case returns
                        // above.
                        Log.d(TAG, "loadAdvertising error return !!");
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }
}
