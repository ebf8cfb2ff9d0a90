/*
 * Fetches search results for a keyword and page and reports them to an attached ISearchView.
 * loadData builds a SearchRequest, runs it through the DataManager and adds the subscription to
 * the shared CompositeDisposable. The success consumer hands the response to the view, and the
 * error consumer signals failure and passes API errors to handleApiError.
 */
package com.sellania.tinnganradio.mvp.ModuleSearch.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.SearchRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleSearch.view.ISearchView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SearchPresenter<V extends ISearchView> extends BasePresenter<V> implements ISearchPresenter<V> {

    /**
     * The collaborators go straight to BasePresenter, which exposes them through the getters used
     * in loadData.
     */
    @Inject
    public SearchPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(String keyword, int page) {
        // The request is subscribed on the provider's io() scheduler and observed on its ui()
        // scheduler, so both consumers run on the latter; a fixed 20 is passed with page and
        // keyword.
        getCompositeDisposable().add(
                getDataManager()
                        .getSearch(new SearchRequest(page, 20, keyword))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<NewsResponse>() {
                            @Override
                            public void accept(NewsResponse newsResponse) throws Exception {
                                // A result that arrives after the view has detached is dropped
                                // rather than sent to it.
                                if (!isViewAttached()) {
                                    return;
                                }
                                // Data is bound before success is signalled, so the view already
                                // holds the new response when it reacts to the flag.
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
                                // Only ANError failures reach handleApiError; any other throwable
                                // just produces the false flag above.
                                if (throwable instanceof ANError) {
                                    ANError anError = (ANError) throwable;
                                    handleApiError(anError);
                                }
                            }
                        })
        );

    }
}
