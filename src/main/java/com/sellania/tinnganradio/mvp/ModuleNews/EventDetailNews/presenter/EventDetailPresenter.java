/*
 * Fetches one page of an event's news and delivers it to the attached view. loadData builds a
 * request from the event id and page, runs it on the io scheduler and switches to the ui scheduler
 * for the callbacks. On success the view gets bindData and then loadDataSuccess(true). On error it
 * gets loadDataSuccess(false), and an ANError is also passed to handleApiError. Both callbacks
 * first check that a view is still attached.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.view.IEventDetailView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Loads the news of one event, 20 per page, and pushes results to the attached view.
 */
public class EventDetailPresenter<V extends IEventDetailView> extends BasePresenter<V> implements IEventDetailPresenter<V> {

    @Inject
    public EventDetailPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int eventId, int page) {
        // The subscription goes into the composite disposable given to the constructor; nothing is
        // returned to the caller.
        getCompositeDisposable().add(
                getDataManager()
                        .getNewsByEvent(new NewsRequest(eventId, page, 20, 0))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<NewsResponse>() {
                            @Override
                            public void accept(NewsResponse newsResponse) throws Exception {
                                // The response arrives later on the ui scheduler, when the view
                                // may already have detached; in that case the result is dropped.
                                if (!isViewAttached()) {
                                    return;
                                }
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
                                // Other throwables only report the failure to the view.
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }
                        })
        );
    }
}
