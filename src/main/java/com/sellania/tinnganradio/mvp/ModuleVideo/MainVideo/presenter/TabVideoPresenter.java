/*
 * Fetches the video category list on the IO scheduler and hands it to the attached view on the UI
 * scheduler. On a non-empty result it also stores the categories and their id order. loadCategory
 * drives this path and calls saveCategoryToDB. saveCategoryToDB writes a comma-separated id string
 * to the data manager cache and sends Category rows through updateCategoryList.
 * loadSettingCategory reads that same cached string back to the view. Every subscription is added
 * to the CompositeDisposable given to the base presenter.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.response.CategoryResponse;
import com.sellania.tinnganradio.data.db.model.Category;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.view.ITabVideoView;
import com.sellania.tinnganradio.utils.Utilities;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

public class TabVideoPresenter<V extends ITabVideoView> extends BasePresenter<V> implements ITabVideoPresenter<V> {
    @Inject
    public TabVideoPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Both callbacks return early when no view is attached, so a response that arrives after the
     * view has left is dropped.
     */
    @Override
    public void loadCategory() {
        getCompositeDisposable().add(getDataManager().getVideoCategory().subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CategoryResponse>() {
                    @Override
                    public void accept(CategoryResponse categoryResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null or empty payload skips binding and saving but still reports
                        // success to the view below.
                        if (categoryResponse != null && categoryResponse.getData() != null && categoryResponse.getData().size() > 0) {
                            getMvpView().bindData(categoryResponse.getData());
                            saveCategoryToDB(categoryResponse);
                        }
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Failure is reported to the view first; only ANError instances go on to
                        // handleApiError, and any other throwable is just signalled as a failed
                        // load.
                        getMvpView().loadDataSuccess(false);
                        if(throwable instanceof ANError){
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void loadSettingCategory() {
        // Returns the string that saveCategoryToDB last cached; unlike loadCategory there is no
        // isViewAttached check, so callers run this while the view is attached.
        String sort = getDataManager().getVideoCategorySortCache();
        getMvpView().bindSettingData(sort);
    }

    public void saveCategoryToDB(CategoryResponse response) {
        if (response != null && response.getData().size() > 0) {
            ArrayList<CategoryModel> currentList = response.getData();
            ArrayList<Category> update = new ArrayList<>();
            // Ids are appended in list order with a trailing comma after each, e.g. ids 5, 9, 12
            // give "5,9,12,".
            String sort = "";
            for (int ix = 0; ix < currentList.size(); ix++) {
                CategoryModel m = currentList.get(ix);
                // Each model is tagged with type 2 before it is converted into a Category row.
                m.setType(2);
                Category c = Utilities.cloneNewsByCategory(m);
                update.add(c);
                sort = sort + m.getId() + ",";
            }
            // The order cache is written before the database update runs, so it follows the
            // response whatever the update's outcome.
            getDataManager().setVideoCategorySortCache(sort);
            getCompositeDisposable().add(
                    getDataManager().updateCategoryList(update).subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (!isViewAttached()) {
                                        return;
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (!isViewAttached()) {
                                        return;
                                    }
                                }
                            }));
        }
    }
}
