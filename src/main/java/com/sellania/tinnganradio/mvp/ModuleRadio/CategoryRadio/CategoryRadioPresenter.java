/*
 * Loads one page of radio items for a category and hands the result to the attached view. Category
 * 444 is fetched through getRadioStory and every other category through getRadioByCategory, and
 * both calls send the same NewsRequest. The work runs on the io scheduler and its results arrive
 * on the ui scheduler. Each subscription is added to the CompositeDisposable supplied through
 * BasePresenter. On success the view gets the data and then a true flag; on failure it gets a
 * false flag, and only ANError failures go on to handleApiError.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CategoryRadioPresenter<V extends ICategoryRadioView> extends BasePresenter<V> implements ICategoryRadioPresenter<V> {

    @Inject
    public CategoryRadioPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int category, int index, long lastId) {
        System.out.println("ChildRadioPresenter-------------------------" + index + "----" + category);
        // Category 444 holds stories, which come from a separate endpoint
        if (category == 444) {
            // The subscription is added to the composite disposable so that whoever owns that
            // composite can dispose of it along with the presenter's other requests.
            getCompositeDisposable().add(getDataManager().getRadioStory(new NewsRequest(category, index, 20, lastId))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<NewsResponse>() {
                        @Override
                        public void accept(NewsResponse newsResponse) throws Exception {
                            // The response arrives asynchronously, so the view may have detached
                            // in the meantime; returning here keeps the callback from touching a
                            // view that is gone.
                            if (!isViewAttached()) {
                                return;
                            }
                            // bindData runs before loadDataSuccess(true), so the view already
                            // holds the new data when it is told the load worked.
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
                            // Any other throwable only produces loadDataSuccess(false) and is
                            // otherwise dropped.
                            if (throwable instanceof ANError) {
                                ANError ANError = (ANError) throwable;
                                handleApiError(ANError);
                            }
                        }
                    }));
        } else {
            // Same pipeline and callbacks as the story branch; only the data manager call differs.
            getCompositeDisposable().add(getDataManager().getRadioByCategory(new NewsRequest(category, index, 20, lastId))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<NewsResponse>() {
                        @Override
                        public void accept(NewsResponse newsResponse) throws Exception {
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
                            if (throwable instanceof ANError) {
                                ANError ANError = (ANError) throwable;
                                handleApiError(ANError);
                            }
                        }
                    }));
        }
    }
}
