/*
 * Fetches radio categories from the data manager on the io scheduler and handles the result on the
 * ui scheduler. A non-empty list is handed to the view, then its ids are cached as an order string
 * and the list is written to the database as Category rows. Every subscription goes into the
 * shared CompositeDisposable, and each callback first checks that a view is still attached.
 * loadSettingCategory reads the cached order back synchronously.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.response.CategoryResponse;
import com.sellania.tinnganradio.data.db.model.Category;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.view.ITabRadioView;
import com.sellania.tinnganradio.utils.Utilities;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

public class TabRadioPresenter<V extends ITabRadioView> extends BasePresenter<V>
        implements ITabRadioPresenter<V> {
    @Inject
    public TabRadioPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadCategory() {
        // Added to the composite so disposing it stops the request.
        getCompositeDisposable().add(getDataManager().getRadioCategory()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CategoryResponse>() {
                    @Override
                    public void accept(CategoryResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Null or empty data binds and saves nothing.
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            getMvpView().bindData(response.getData());
                            saveCategoryToDB(response);
                        }
                        // Reached for any response, even an empty one, so the view still hears
                        // success.
                        getMvpView().loadDataSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().loadDataSuccess(false);
                        // Only ANError is passed to the base error handling; other failures just
                        // report false.
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }
                    }
                }));
    }

    @Override
    public void loadSettingCategory() {
        // There is no isViewAttached check here, so this expects a view to be attached.
        String radioCategorySortCache = getDataManager().getRadioCategorySortCache();
        getMvpView().bindSettingData(radioCategorySortCache);


    }

    public void saveCategoryToDB(CategoryResponse response) {
        // getData() is not null-checked here; loadCategory calls this only after checking it.
        if (response != null && response.getData().size() > 0) {
            ArrayList<CategoryModel> listData = response.getData();
            ArrayList<Category> list = new ArrayList<>();
            String id = "";
            for (int i = 0; i < listData.size(); i++) {
                CategoryModel categoryModel = listData.get(i);
                // Sets type 3 on the same model objects the view was just given, before each is
                // converted to a Category.
                categoryModel.setType(3);
                list.add(Utilities.cloneNewsByCategory(categoryModel));
                // Ids 5, 8 and 12 build the string "5,8,12,", trailing comma included.
                id += categoryModel.getId()+",";
            }
            // The order cache is written before the database update starts, whatever that update's
            // outcome.
            getDataManager().setRadioCategorySortCache(id);
            getCompositeDisposable().add(getDataManager().updateCategoryList(list)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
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
