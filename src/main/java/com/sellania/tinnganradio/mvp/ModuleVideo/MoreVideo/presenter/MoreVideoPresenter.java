/*
 * Loads a page of videos related to an item id through the data manager and hands the result to
 * the attached view. The request runs on the io scheduler and its results arrive on the ui
 * scheduler. The subscription joins the shared CompositeDisposable. Both callbacks do nothing once
 * the view is detached.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.VideoRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.view.IMoreVideoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MoreVideoPresenter<V extends IMoreVideoView> extends BasePresenter<V> implements IMoreVideoPresenter<V> {

    @Inject
    public MoreVideoPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int page, int size, long id) {
        // Adding the subscription to the composite lets it be disposed together with the
        // presenter's other work.
        getCompositeDisposable().add(
                getDataManager().getVideoRelate(new VideoRequest(page,size,id))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<NewsResponse>() {
                            @Override
                            public void accept(NewsResponse newsResponse) throws Exception {
                                // Skips updates if the view went away while the request was in
                                // flight.
                                if (!isViewAttached()) {
                                    return;
                                }
                                // The data is bound before success is reported, so the view
                                // already holds the new items when loadDataSuccess(true) runs.
                                getMvpView().bindData(newsResponse);
                                getMvpView().loadDataSuccess(true);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // Failure is reported for every error; only ANError network errors
                                // also go to handleApiError.
                                getMvpView().loadDataSuccess(false);

                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }
                        })
        );
    }
}
