/*
 * Loads a page of news for one source and reports it to an attached ISourceTopNowView. loadData
 * builds a NewsRequest, fetches it through DataManager's getNewsBySource and keeps the
 * subscription in the shared CompositeDisposable. On success it binds the response and flags
 * success; on error it flags failure and forwards API errors to handleApiError.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.view.ISourceTopNowView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SourceTopNowPresenter<V extends ISourceTopNowView> extends BasePresenter<V> implements ISourceTopNowPresenter<V> {

    @Inject
    public SourceTopNowPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int page, int sourceId) {

        // NewsRequest receives page, sourceId and a fixed 20 in that order, unlike SearchRequest's
        // ordering. The fetch runs on io(), and both consumers run on ui().
        getCompositeDisposable().add(
                getDataManager()
                        .getNewsBySource(new NewsRequest(page, sourceId, 20))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<NewsResponse>() {
                            @Override
                            public void accept(NewsResponse newsResponse) throws Exception {
                                // A response or error that lands after the view has detached is
                                // ignored, so no view method is called for it.
                                if (!isViewAttached()) {
                                    return;
                                }
                                // bindData precedes loadDataSuccess(true), so the view has the new
                                // items when it handles the flag.
                                getMvpView().bindData(newsResponse);
                                getMvpView().loadDataSuccess(true);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().loadDataSuccess(false);
                                // Failures other than ANError stop after the false flag; only
                                // network-library errors are handed to handleApiError.
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }
                        })
        );

    }
}
