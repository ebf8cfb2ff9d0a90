/*
 * Reads the offline rows of one content type from the data manager on the io scheduler. On the ui
 * scheduler it turns each row into a NewsModel and hands the list to the view. The subscription is
 * held in the composite disposable passed to the constructor. Both callbacks first check that a
 * view is still attached, so a load that ends after the screen has gone changes nothing.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.db.model.Offline;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.view.IOfflineDataView;
import com.sellania.tinnganradio.utils.Utilities;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the offline screen: reads the articles saved for offline reading from the local
 * database, with no network.
 */
public class OfflineDataPresenter<V extends IOfflineDataView> extends BasePresenter<V> implements IOfflineDataPresenter<V> {

    @Inject
    public OfflineDataPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int type) {
        // The read is done off the main thread and the answer is delivered on the ui scheduler, so
        // the view methods below run on the thread that may touch views.
        getCompositeDisposable().add(getDataManager().getListOffline(type).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<List<Offline>>() {
                    @Override
                    public void accept(List<Offline> offlineList) throws Exception {
                        // The view may have detached while the read ran; the result is then
                        // dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        ArrayList<NewsModel> list = new ArrayList<>();
                        // Rows are converted one by one and keep their order; an empty result
                        // still reaches the view as an empty list, followed by a success flag.
                        for (int i = 0; i < offlineList.size(); i++) {
                            list.add(Utilities.parseNewsModelFromDB(offlineList.get(i)));
                        }
                        getMvpView().bindData(list);
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An error gives no list at all, only the failure flag.
                        getMvpView().loadDataSuccess(false);
                    }
                }));
    }
}
