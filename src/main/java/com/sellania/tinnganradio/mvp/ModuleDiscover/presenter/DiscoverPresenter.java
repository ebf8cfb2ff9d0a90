/*
 * Loads one page of discover items for an attached view. loadData wraps the page number and page
 * size in a NormalRequest and fetches it through the DataManager on the io scheduler, then
 * delivers the result on the ui scheduler. On success the view receives the response and is then
 * told the load succeeded. On failure it is told the load failed, and network errors go on to
 * handleApiError. Each subscription joins the CompositeDisposable supplied at construction.
 */
package com.sellania.tinnganradio.mvp.ModuleDiscover.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NormalRequest;
import com.sellania.tinnganradio.data.api.response.DiscoverResponse;
import com.sellania.tinnganradio.mvp.ModuleDiscover.view.IDiscoverView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class DiscoverPresenter<V extends IDiscoverView> extends BasePresenter<V> implements IDiscoverPresenter<V> {

    @Inject
    public DiscoverPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int currentPage, int perPage) {
        // Adding the subscription to the shared composite lets it be disposed together with the
        // others held there.
        getCompositeDisposable().add(getDataManager().getDiscoverList(new NormalRequest(currentPage,perPage))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<DiscoverResponse>() {
                    @Override
                    public void accept(DiscoverResponse discoverResponse) throws Exception {
                        // The view may have detached while the request was in flight, so returning
                        // here avoids calling a view that is gone.
                        if (!isViewAttached())return;
                        // bindData runs before loadDataSuccess(true), so the view already holds
                        // the new data when it learns the load finished.
                        getMvpView().bindData(discoverResponse);
                        getMvpView().loadDataSuccess(true);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached())return;
                        // Every error marks the load as failed, but only ANError reaches
                        // handleApiError; other throwables stop here.
                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError){
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }
}
