/*
 * Loads one page of notifications, 20 items at a time, for the notification list view. The request
 * runs on the io scheduler, and its result is delivered on the ui scheduler and passed to the
 * view. The subscription is kept in the composite disposable held by the base presenter.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.view.INotiDataView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter of the notification list: pages of 20 items sent to this app as notifications.
 */
public class NotiDataPresenter<V extends INotiDataView> extends BasePresenter<V> implements INotiDataPresenter<V> {

    @Inject
    public NotiDataPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * page and lastTime are forwarded unchanged, together with the page size of 20.
     */
    @Override
    public void loadData(int page, long lastTime) {
        // The data manager passes its arguments on to GetListNotify/{page}/{num}/{time} in order.
        getCompositeDisposable().add(getDataManager().getListNotification(page, 20, lastTime)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse newsResponse) throws Exception {
                        // Answers that arrive after the view has detached are dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        // bindData comes before loadDataSuccess(true), so the view already holds
                        // the rows by the time it clears its loading state.
                        getMvpView().bindData(newsResponse);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Every failure reports false to the view; only API errors also go to the
                        // base presenter's handleApiError.
                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError) {
                            handleApiError((ANError) throwable);
                        }
                    }
                }));
    }
}
