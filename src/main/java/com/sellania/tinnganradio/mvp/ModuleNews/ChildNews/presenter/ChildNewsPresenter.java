/*
 * Loads one page of news for a category through the data manager, hands the response to the
 * attached view and then signals success or failure. The fetch runs on the io scheduler, results
 * arrive on the ui scheduler, and the subscription joins the shared composite disposable. A
 * last-news integer is also stored and read through the data manager.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.view.IChildNewsView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChildNewsPresenter<V extends IChildNewsView> extends BasePresenter<V>
        implements IChildNewsPresenter<V> {

    @Inject
    public ChildNewsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int screenType, int page, long categoryId) {
        // Page size is fixed at 20, while screenType, page and categoryId pass straight into the
        // request.
        getCompositeDisposable().add(getDataManager().getNewsByCategory(new NewsRequest(screenType, page, 20, categoryId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(newsResponse -> {
                    // A response can land after the view detaches, so it is dropped rather than
                    // touching a missing view.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().bindData(newsResponse);
                    getMvpView().loadDataSuccess(true);
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Every error reports failure, but only ANError instances go on to
                    // handleApiError; other throwables stop here.
                    getMvpView().loadDataSuccess(false);
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        handleApiError(anError);
                    }

                }));
    }

    @Override
    public void updateLastNews(int lastNews) {
        getDataManager().setLastNews(lastNews);
    }

    @Override
    public int getLastNews() {
        return getDataManager().getLastNews();
    }
}
