/*
 * Fetches article content, related articles and advertising through the DataManager, running each
 * request on the io scheduler and delivering results on the ui scheduler to the attached view. All
 * three subscriptions are added to the shared CompositeDisposable, so disposing it cancels
 * whatever is still pending. Every callback checks that a view is attached before touching it,
 * since results can arrive after the view has gone. ANError failures go to handleApiError, and
 * content failures are also sent to tracking when the retry count is positive.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.DateTimeUtils;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.AdvertisingRequest;
import com.sellania.tinnganradio.data.api.request.NewsContentRequest;
import com.sellania.tinnganradio.data.api.response.AdvertisingResponse;
import com.sellania.tinnganradio.data.api.response.NewsContentResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.view.INewsDetailView;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class NewsDetailPresenter<V extends INewsDetailView> extends BasePresenter<V>
        implements INewsDetailPresenter<V> {

    /**
     * Dependencies are handed to BasePresenter; the annotation lets the factory below construct
     * this presenter.
     */
    @Inject
    public NewsDetailPresenter(DataManager dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(final NewsModel newsModel, final int retry) {
        getCompositeDisposable().add(getDataManager().getNewsContent(new NewsContentRequest(newsModel.getPid(), newsModel.getCid(), newsModel.getID()),retry)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsContentResponse>() {
                    @Override
                    public void accept(NewsContentResponse newsResponse) throws Exception {
                        if (!isViewAttached()){
                            return;
                        }
                        // Content is bound before success is signalled, so the view already holds
                        // the article when it reacts to loadDataSuccess.
                        getMvpView().bindData(newsResponse);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Tracking runs before the attachment check, so a failure is still
                        // reported after the view has detached.
                        if (retry > 0){
                            // Any exception while building or sending the tracking event is
                            // caught, so the view update below still runs.
                            try {
                                String errorContent = "";
                                // For ANError the report carries the error code, the endpoint path
                                // built from pid/cid/ID, the MSISDN, the device id and the time;
                                // other errors send their message and leave out the device id.
                                if (throwable instanceof ANError) {
                                    ANError error = (ANError) throwable;
                                    errorContent = "ErrorCode: "
                                            + error.getErrorCode()
                                            + " detail:"
                                            + error.toString()
                                            + " - Endpoint: http://api.newsapp.example/Service.svc/getContent/" + newsModel.getPid() + "/" + newsModel.getCid() + "/" + newsModel.getID()
                                            + " MSISDN: " + AppStateProvider.getInstance().getMsisdn()
                                            + " UUID: " + Utilities.getUIID(MvpApp.getContext())
                                            + " TimeError: " + DateTimeUtils.getNow();
                                    Utilities.trackingEvent("V3_DETAILS_ERROR_NEW", newsModel.getTitle(), errorContent, "");
                                } else {
                                    Utilities.trackingEvent("V3_DETAILS_ERROR_NEW", newsModel.getTitle(), throwable.getMessage() + " - " + "Endpoint: http://api.newsapp.example/Service.svc/getContent/" + newsModel.getPid() + "/" + newsModel.getCid() + "/" + newsModel.getID()  + " MSISDN: " + AppStateProvider.getInstance().getMsisdn() + " TimeError: " + DateTimeUtils.getNow(), "");
                                }
                            } catch (Exception e){}
                        }

                        if (!isViewAttached()){
                            return;
                        }

                        // On failure the view receives null content, and unlike the
                        // related-articles path, loadDataSuccess is not called here.
                        getMvpView().bindData(null);
                        if(throwable instanceof ANError){
                            ANError error = (ANError) throwable;
                            handleApiError(error);
                        }
                    }
                }));
    }

    @Override
    public void loadDataRelate(int pid, int cid, int id, long dateTime) {
        getCompositeDisposable().add(getDataManager().getNewsRelate(new NewsContentRequest(pid, cid, id, dateTime))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse newsResponse) throws Exception {
                        if (!isViewAttached()){
                            return;
                        }
                        getMvpView().bindDataRelate(newsResponse);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()){
                            return;
                        }
                        // The view is told loading failed before any ANError is passed on to
                        // handleApiError.
                        getMvpView().loadDataSuccess(false);
                        if(throwable instanceof ANError){
                            ANError error = (ANError) throwable;
                            handleApiError(error);
                        }
                    }
                }));
    }

    @Override
    public void saveFontSizeCache(int fontSize) {
        // Stored synchronously through the data manager, with no callback to the view.
        getDataManager().setFontSizeCache(fontSize);
    }

    @Override
    public void loadAdvertising(AdvertisingRequest request) {
        getCompositeDisposable().add(getDataManager().getHomeAdvertising(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<AdvertisingResponse>() {
                    @Override
                    public void accept(AdvertisingResponse advertisingResponse) throws Exception {
                        // This log runs before the attachment check, while the error log runs
                        // after it, so only successes are logged for a detached view.
                        Log.d(TAG, "loadAdvertising accept");
                        if (!isViewAttached()){
                            return;
                        }
                        // Failures do not notify the view directly; only an ANError reaches
                        // handleApiError.
                        getMvpView().bindDataAdvertising(advertisingResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()){
                            return;
                        }
                        Log.d(TAG, "loadAdvertising error");
                        if(throwable instanceof ANError){
                            ANError error = (ANError) throwable;
                            handleApiError(error);
                        }
                    }
                }));
    }
}
