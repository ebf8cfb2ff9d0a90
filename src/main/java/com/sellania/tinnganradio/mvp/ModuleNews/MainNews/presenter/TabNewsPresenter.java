/*
 * Supplies the category tabs. loadCategory fetches the news categories on the io scheduler and
 * handles the result on the ui scheduler. loadSettingCategory reads the cached id order
 * synchronously and passes it to the view. A non-empty result is bound to the view and then handed
 * to saveCategoryToDB, which rewrites the id cache and starts a background database update. Both
 * remote callbacks drop their result when no view is attached, and each completed request reports
 * loadDataSuccess once.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.response.CategoryResponse;
import com.sellania.tinnganradio.data.db.model.Category;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.view.ITabNewsView;
import com.sellania.tinnganradio.utils.Utilities;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the news categories that become the category tabs, and the saved tab order.
 */
public class TabNewsPresenter<V extends ITabNewsView> extends BasePresenter<V>
        implements ITabNewsPresenter<V> {
    @Inject
    public TabNewsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadCategory() {
        // Kept in the composite disposable given to the constructor, like the database update
        // started from saveCategoryToDB.
        getCompositeDisposable().add(getDataManager().getNewsCategory()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CategoryResponse>() {
                    @Override
                    public void accept(CategoryResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Missing or empty data is neither bound nor saved, but it still counts as
                        // a successful load.
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            // Bound first and saved second, so the view receives the list before
                            // saveCategoryToDB modifies the models.
                            getMvpView().bindData(response.getData());
                            saveCategoryToDB(response);
                        }
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The failure flag reaches the view before any API error handling.
                        getMvpView().loadDataSuccess(false);
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void loadSettingCategory() {
        // There is no subscription here: the cache is read on the calling thread.
        String newsCategorySortCache = getDataManager().getNewsCategorySortCache();
        getMvpView().bindSettingData(newsCategorySortCache);
    }

    /**
     * Marks every category as type 1 (news), queues them for the database and caches their ids in
     * response order, e.g. "5,9," for ids 5 and 9.
     */
    public void saveCategoryToDB(CategoryResponse response) {
        // An empty list writes neither the cache nor the database.
        if (response != null && response.getData().size() > 0) {
            ArrayList<CategoryModel> listData = response.getData();
            ArrayList<Category> list = new ArrayList<>();
            String id = "";
            for (int i = 0; i < listData.size(); i++) {
                CategoryModel categoryModel = listData.get(i);
                // The type is set on the response models in place, before each one is cloned into
                // a database entity.
                categoryModel.setType(1);
                list.add(Utilities.cloneNewsByCategory(categoryModel));
                id += categoryModel.getId() + ",";
            }
            // The cache is written before the database update starts and does not depend on its
            // outcome.
            getDataManager().setNewsCategorySortCache(id);
            getCompositeDisposable().add(getDataManager().updateCategoryList(list)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }));
        }
    }
}
