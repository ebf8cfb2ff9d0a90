/*
 * Fetches the source list through the data manager on the io scheduler and delivers the result on
 * the ui scheduler to the attached view, then reports success or failure. The subscription joins
 * the shared composite disposable, so clearing that disposable stops a pending load. The cache
 * methods pass a string straight to and from the data manager without parsing it.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.response.CategoryResponse;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.view.ISettingTopNowView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SettingTopNowPresenter<V extends ISettingTopNowView> extends BasePresenter<V> implements ISettingTopNowPresenter<V> {

    @Inject
    public SettingTopNowPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData() {
        getCompositeDisposable().add(getDataManager().getSourceList()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CategoryResponse>() {
                    @Override
                    public void accept(CategoryResponse categoryResponse) throws Exception {
                        // The response can arrive after the view has detached, and returning here
                        // avoids calling a view that is gone.
                        if (!isViewAttached()) return;

                        getMvpView().bindData(categoryResponse);
                        // bindData runs before loadDataSuccess(true), so the view already holds
                        // the data when it is told the load succeeded.
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;

                        // Failure is reported for every error, but only ANError instances reach
                        // handleApiError, and any other throwable stops here.
                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void saveSourceListCache(String sourceListStr) {
        getDataManager().setSourceListCache(sourceListStr);
    }

    @Override
    public String loadSourceListCache() {
        return getDataManager().getSourceListCache();
    }
}
