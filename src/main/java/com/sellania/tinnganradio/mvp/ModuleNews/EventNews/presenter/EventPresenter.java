/*
 * Requests one page of events and pushes the result to the attached view. loadData runs the
 * DataManager call on the io scheduler and delivers results on the ui scheduler. Its subscription
 * is added to the CompositeDisposable passed in at construction. On success the view receives
 * bindData and then loadDataSuccess(true). On failure it receives loadDataSuccess(false), and
 * ANError failures also go to handleApiError.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NormalRequest;
import com.sellania.tinnganradio.data.api.response.EventResponse;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.view.IEventView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class EventPresenter<V extends IEventView> extends BasePresenter<V> implements IEventPresenter<V> {

    @Inject
    public EventPresenter(DataManager dataManager,
                 SchedulerProvider schedulerProvider,
                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(final int page) {
        // The page is passed through unchanged with the constant 10; for example, loadData(3)
        // sends NormalRequest(3, 10).
        getCompositeDisposable().add(getDataManager()
                .getEventList(new NormalRequest(page, 10))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<EventResponse>() {
                    @Override
                    public void accept(EventResponse data) throws Exception {
                        // The view may detach while the request is in flight, so the result is
                        // dropped silently.
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().bindData(data);
                        // The data is bound before success is reported, so the view already holds
                        // the new page when it reacts to the flag.
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // The failure flag is sent first, whatever kind of error occurred.
                        getMvpView().loadDataSuccess(false);

                        // Throwables that are not ANError get only the false flag, with no further
                        // handling.
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }
}
