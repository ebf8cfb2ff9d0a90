/*
 * Fetches paged top-now content for a topic and reads the cached source list for an
 * IHomeTopNowView. loadData runs the request on the io scheduler and delivers the result on the ui
 * scheduler. On success it calls bindData and then loadDataSuccess(true). On failure it calls
 * loadDataSuccess(false) and, for an ANError, also passes the error to handleApiError. Both
 * callbacks do nothing if the view has detached by the time the result arrives.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.TopNowRequest;
import com.sellania.tinnganradio.data.api.response.TopNowResponse;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.view.IHomeTopNowView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HomeTopNowPresenter<V extends IHomeTopNowView>
        extends BasePresenter<V>
        implements IHomeTopNowPresenter<V> {

    @Inject
    public HomeTopNowPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(String topicId, int page) {
        // Topic "0" asks for 15 items per page and any other id asks for 10. For example, topicId
        // "0" with page 2 gives pageSize 15, and topicId "12" gives 10. A null topicId also gives
        // 10.
        int pageSize = "0".equals(topicId) ? 15 : 10;
        // The subscription goes into the shared composite so it can be disposed along with the
        // presenter's other subscriptions.
        getCompositeDisposable().add(getDataManager().getHomeTopNow(
                new TopNowRequest(topicId, page, pageSize))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        new Consumer<TopNowResponse>() {
                            @Override
                            public void accept(TopNowResponse response) throws Exception {
                                // The request can finish after the view has detached; without this
                                // check getMvpView would be used with no view attached.
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().bindData(response);
                                // Success is reported only after the data is bound, so the view
                                // hides its loading state with content already in place.
                                getMvpView().loadDataSuccess(true);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // Any failure reaches the view. Only an ANError goes on to
                                // handleApiError; other throwables are just reported as a failed
                                // load.
                                getMvpView().loadDataSuccess(false);
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }
                        }

                )
        );
    }

    @Override
    public void loadSourceListCache() {
        String sourceListCache = getDataManager().getSourceListCache();
        // Unlike loadData, this calls the view without checking isViewAttached, so call it only
        // while a view is attached.
        getMvpView().bindDataSourceListCache(sourceListCache);
    }
}
