/*
 * Loads one page of most-read news and reports the outcome to the view. The request runs on the io
 * scheduler and its result is handled on the ui scheduler, where both outcomes first check that a
 * view is still attached. On success the view gets the response and then a success flag; on
 * failure it gets a failure flag, and network errors go on to the shared API error handling.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.view.IMostNewsView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the most-read news list. Each request is added to the shared CompositeDisposable,
 * so disposing that cancels a load still in flight.
 */
public class MostNewsPresenter<V extends IMostNewsView> extends BasePresenter<V> implements IMostNewsPresenter<V> {

    @Inject
    public MostNewsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int categoryId, int page,long timeStamp) {
        // The page size is fixed at 20 whatever the caller asks; for example loadData(3, 2, t)
        // sends NewsRequest(3, 2, 20, t).
        getCompositeDisposable().add(getDataManager()
                .getMostNews(new NewsRequest(categoryId,page,20,timeStamp))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse newsResponse) throws Exception {
                        // A response that lands after the view has detached is dropped, so no view
                        // method runs on a screen that is gone.
                        if (!isViewAttached()){
                            return;
                        }
                        getMvpView().bindData(newsResponse);
                        //Call refrest done
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()){
                            return;
                        }
                        getMvpView().loadDataSuccess(false);
                        // Only ANError goes to handleApiError; any other throwable ends with just
                        // the false flag.
                        if(throwable instanceof ANError)
                            handleApiError((ANError)throwable);
                    }
                }));
    }
}
