/*
 * Loads one saved-content list and hands it to the view as NewsModel items. loadData picks one of
 * four DataManager queries by contentType and passes type to it unchanged. The query is subscribed
 * on the provider's io scheduler and its result is delivered on the ui scheduler. Each row is
 * converted with Utilities.parseNewsModelFromDB; the view then gets bindData followed by
 * loadDataSuccess(true), while a failure yields only loadDataSuccess(false). Every subscription is
 * added to the CompositeDisposable passed in through the constructor, so all pending loads can be
 * disposed together.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.db.model.Bookmark;
import com.sellania.tinnganradio.data.db.model.Favorite;
import com.sellania.tinnganradio.data.db.model.History;
import com.sellania.tinnganradio.data.db.model.Offline;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.view.IChildContentDataView;
import com.sellania.tinnganradio.utils.Utilities;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChildContentDataPresenter<V extends IChildContentDataView> extends BasePresenter<V> implements IChildContentDataPresenter<V> {

    /**
     * Does nothing beyond handing its three collaborators to BasePresenter, whose getters every
     * load path uses.
     */
    @Inject
    public ChildContentDataPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    // contentType: 1 favorite, 2 history, 3 bookmark, 4 offline
    @Override
    public void loadData(int contentType, int type) {
        // The four branches differ only in the query and the row type. A contentType outside 1 to
        // 4 matches none of them, so nothing is subscribed and the view gets no callback at all,
        // neither success nor failure.
        if (contentType == 1){
            // Adding the subscription to the composite lets a query still in flight be cancelled
            // by disposing it. The callbacks arrive on the ui scheduler, where the view is
            // touched.
            getCompositeDisposable().add(getDataManager().getListFavorite(type).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<List<Favorite>>() {
                        @Override
                        public void accept(List<Favorite> favoriteList) throws Exception {
                            // The result arrives some time after the call, and the view may have
                            // been detached by then. Returning early skips calls on a view that is
                            // gone, and the result is dropped.
                            if (!isViewAttached()){
                                return;
                            }
                            // Rows are converted one by one in query order, so the list keeps the
                            // same size and order. For example, three favorite rows give three
                            // NewsModel items at indexes 0 to 2. An empty result still produces an
                            // empty list and a success callback.
                            ArrayList<NewsModel> list = new ArrayList<>();
                            for(int i = 0; i < favoriteList.size(); i++){
                                NewsModel model = Utilities.parseNewsModelFromDB(favoriteList.get(i));
                                list.add(model);
                            }
                            // bindData runs before loadDataSuccess(true), so the view already
                            // holds the new items when it is told the load succeeded.
                            getMvpView().bindData(list);
                            getMvpView().loadDataSuccess(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!isViewAttached()){
                                return;
                            }
                            // On error bindData is not called, so whatever the view showed before
                            // stays; only the failure flag is reported.
                            getMvpView().loadDataSuccess(false);
                        }
                    }));
        } else if (contentType == 3){
            // Bookmark rows follow the same conversion and callback order as the favorite branch.
            getCompositeDisposable().add(getDataManager().getListBookmark(type).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<List<Bookmark>>() {
                        @Override
                        public void accept(List<Bookmark> bookmarkList) throws Exception {
                            if (!isViewAttached()){
                                return;
                            }
                            ArrayList<NewsModel> list = new ArrayList<>();
                            for(int i = 0; i < bookmarkList.size(); i++){
                                NewsModel model = Utilities.parseNewsModelFromDB(bookmarkList.get(i));
                                list.add(model);
                            }
                            getMvpView().bindData(list);
                            getMvpView().loadDataSuccess(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!isViewAttached()){
                                return;
                            }
                            getMvpView().loadDataSuccess(false);
                        }
                    }));
        } else if (contentType == 2){
            // The history branch; 3 is tested before 2, which changes nothing because the values
            // are distinct.
            getCompositeDisposable().add(getDataManager().getListHistory(type).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<List<History>>() {
                        @Override
                        public void accept(List<History> historyList) throws Exception {
                            if (!isViewAttached()){
                                return;
                            }
                            ArrayList<NewsModel> list = new ArrayList<>();
                            for(int i = 0; i < historyList.size(); i++){
                                NewsModel model = Utilities.parseNewsModelFromDB(historyList.get(i));
                                list.add(model);
                            }
                            getMvpView().bindData(list);
                            getMvpView().loadDataSuccess(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!isViewAttached()){
                                return;
                            }
                            getMvpView().loadDataSuccess(false);
                        }
                    }));
        } else if (contentType == 4){
            // The offline branch is the last one, so its rows are converted the same way.
            getCompositeDisposable().add(getDataManager().getListOffline(type).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<List<Offline>>() {
                        @Override
                        public void accept(List<Offline> offlineList) throws Exception {
                            if (!isViewAttached()){
                                return;
                            }
                            ArrayList<NewsModel> list = new ArrayList<>();
                            for(int i = 0; i < offlineList.size(); i++){
                                NewsModel model = Utilities.parseNewsModelFromDB(offlineList.get(i));
                                list.add(model);
                            }
                            getMvpView().bindData(list);
                            getMvpView().loadDataSuccess(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!isViewAttached()){
                                return;
                            }
                            getMvpView().loadDataSuccess(false);
                        }
                    }));
        }
    }
}
