/*
 * Loads related news for a detail screen from four DataManager sources and hands the result to the
 * attached view. Each public method wraps its ids and timestamp in a NewsContentRequest, runs the
 * fetch on the io scheduler, delivers on the ui scheduler, and adds the subscription to the shared
 * CompositeDisposable so it can be disposed together with the others. All four paths end the same
 * way: the view gets bindDataRelate and then loadDataSuccess(true), or loadDataSuccess(false) on
 * error.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsContentRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.view.IMainNewsDetailView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainNewsDetailPresenter <V extends IMainNewsDetailView> extends BasePresenter<V>
        implements IMainNewsDetailPresenter<V> {

    /**
     * The three dependencies go unchanged to BasePresenter, which exposes them through
     * getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public MainNewsDetailPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Fetches through getNewsRelateFromHome; the first argument becomes the news id of the
     * request.
     */
    @Override
    public void loadDataRelate(int id,int catId,int pageId,long timestamp) {
        // The composite keeps the only handle on the pending request, and calling the method again
        // starts a second, independent request rather than replacing the first.
        getCompositeDisposable().add(getDataManager()
                .getNewsRelateFromHome(new NewsContentRequest(id,catId,pageId,timestamp))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse newsResponse) throws Exception {
                        // The response can arrive after the view has detached, so the view calls
                        // are skipped then and the result is dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Data is bound before the success flag, so the view already holds the new
                        // items when it reacts to loadDataSuccess(true).
                        getMvpView().bindDataRelate(newsResponse);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // Failure is reported for every error; only ANError, the networking
                        // library's error type, also goes through handleApiError, so any other
                        // throwable reaches the view only as false.
                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                })

        );
    }

    /**
     * Same flow as loadDataRelate, but fetched through getNewsRelateFromCategory.
     */
    @Override
    public void loadDataRelateFromCategory(int id, int catId, int pageId, long timestamp) {
        getCompositeDisposable().add(getDataManager()
                .getNewsRelateFromCategory(new NewsContentRequest(id,catId,pageId,timestamp))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse newsResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().bindDataRelate(newsResponse);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                })

        );
    }

    /**
     * Same flow, through getNewsRelateFromCategoryPosition0; the request fields match the category
     * variant and only the DataManager call differs.
     */
    @Override
    public void loadDataRelateFromCategoryPosition0(int id, int catId, int pageId, long timestamp) {
        getCompositeDisposable().add(getDataManager()
                .getNewsRelateFromCategoryPosition0(new NewsContentRequest(id,catId,pageId,timestamp))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse newsResponse) throws Exception {
                        // Attachment is checked inside each callback rather than once at subscribe
                        // time, because it can change while the request is in flight.
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().bindDataRelate(newsResponse);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                })

        );
    }

    /**
     * Same flow, through getNewsRelateFromEvent, with tagId added by the five-argument
     * NewsContentRequest constructor.
     */
    @Override
    public void loadDataRelateFromEvent(int id, int catId, int pageId, int tagId, long timestamp) {
        getCompositeDisposable().add(getDataManager()
                .getNewsRelateFromEvent(new NewsContentRequest(id,catId,pageId,tagId,timestamp))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse newsResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().bindDataRelate(newsResponse);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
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
